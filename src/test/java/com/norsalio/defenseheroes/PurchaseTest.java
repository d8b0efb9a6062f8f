package com.norsalio.defenseheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;

public class PurchaseTest extends GameTest {

    /** Buys item i paid and returns the Play Store's answer, as its purchase screen hands it back. */
    Intent buyPaid(int i) {
        told();
        store.setPaid(true);
        naomic.OnRequest(i);
        // Nothing is told yet: the outcome waits for the purchase screen's answer.
        assertEquals(Collections.emptyList(), told());
        shadowOf(activity).getLastIntentSenderRequest().send();
        return shadowOf(app).getNextStartedActivity();
    }

    boolean owned(String sku) {
        return store.getPurchases(3, app.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").contains(sku);
    }

    @Test
    public void unpaidOrCancelledPurchaseTellsTheGameItFailed() {
        told();
        naomic.OnRequest(3);
        assertEquals(Arrays.asList("PurchasesMessage(1)"), told());

        buyPaid(4);
        // A cancelled screen with no data reaches the game the same way as an unpaid request.
        activity.onActivityResult(naomic.RC_REQUEST, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("PurchasesMessage(1)"), told());
    }

    @Test
    public void paidPurchaseIsConsumedAndReportedOnlyForItsOwnRequestCode() {
        Intent answer = buyPaid(27);
        // Bought but not consumed: it stays owned until the answer reaches the helper.
        assertTrue(owned(naomic.ITEM1001));

        // Another request code makes the helper return false and keeps its listener for the real
        // answer.
        activity.onActivityResult(naomic.RC_REQUEST + 1, Activity.RESULT_OK, answer);
        assertEquals(Collections.emptyList(), told());

        activity.onActivityResult(naomic.RC_REQUEST, Activity.RESULT_OK, answer);
        assertEquals(Arrays.asList("Purchases(27)"), told());
        assertFalse(owned(naomic.ITEM1001));
    }

    @Test
    public void failedConsumeTellsTheGame() throws Exception {
        Intent answer = buyPaid(100);
        activity.onActivityResult(naomic.RC_REQUEST, Activity.RESULT_OK, answer);
        String token = new JSONObject(answer.getStringExtra("INAPP_PURCHASE_DATA")).getString("purchaseToken");
        // Consuming the token here, before told() lets the helper's posted consume run, makes
        // naomic's own consume fail.
        store.consumePurchase(3, app.getPackageName(), token);
        assertEquals(Arrays.asList("Purchases(100)", "PurchasesMessage(0)"), told());
    }
}
