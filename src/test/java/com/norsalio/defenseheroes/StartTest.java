/*
 * Checks what launching naomic sets up, from the first messages to the game through the screen,
 * views, banner, billing binding and Tapjoy, then that OnMarket opens a link and what stopping and
 * destroying undo.
 */
package com.norsalio.defenseheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.tapjoy.Tapjoy;

import java.util.Arrays;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void startTellsTheGameTheDeviceAndSetsUpTheScreenAdsAndBilling() {
        // The language comes from the default locale, so the test holds on any machine.
        assertEquals(Arrays.asList("GetUUID(" + DEVICE_ID + ")", "GetLanguage(" + Locale.getDefault().getLanguage() + ")"), told());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The ad layout is added after the game view, so it sits above it in the content frame.
        assertSame(activity.mLayout, content.getChildAt(1));
        assertTrue(((AdView) activity.mLayout.getChildAt(0)).isLoaded());
        // One binding, made by the billing helper's setup during launch.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Setup succeeded during launch, and naomic then queried the inventory once.
        assertEquals(1, inventoryQueries);
        assertSame(activity, Tapjoy.getActivity());
    }

    @Test
    public void onMarketOpensTheStorePage() {
        naomic.OnMarket("market://details?id=com.norsalio.defenseheroes");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.norsalio.defenseheroes", started.getDataString());
    }

    @Test
    public void stopAndDestroyTellTapjoyDestroyTheBannerAndDisposeBilling() {
        AdView banner = (AdView) activity.mLayout.getChildAt(0);
        controller.pause().stop();
        // Stopping already clears Tapjoy's activity.
        assertNull(Tapjoy.getActivity());
        controller.destroy();
        assertFalse(banner.isLoaded());
        // Destroy disposes the helper, which unbinds the one connection, and naomic drops its
        // reference.
        assertNull(activity.mHelper);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
