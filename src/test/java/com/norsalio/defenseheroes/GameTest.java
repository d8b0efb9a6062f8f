package com.norsalio.defenseheroes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.Launcher;
import org.cocos2dx.cpp.ShadowNaomic;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts naomic as the launcher does, on a device with a known id and a billing service the test can see. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /**
     * Fixed so StartTest can expect it in the GetUUID message.
     */
    static final String DEVICE_ID = "9774d56d682e549c";

    Application app;
    PlayStoreBillingService store;
    int inventoryQueries;
    ActivityController<naomic> controller;
    naomic activity;

    @Before
    public void start() {
        // The flag is static, so a test that made loads fail would otherwise leave them failing
        // for the next one.
        MobileAds.setLoadsFail(false);
        app = RuntimeEnvironment.getApplication();
        store = new PlayStoreBillingService(app) {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                // Counted so StartTest can check that launching queries the inventory exactly
                // once.
                inventoryQueries++;
                return super.getPurchases(apiVersion, packageName, type, continuationToken);
            }
        };
        // Also static: cleared so messages from the previous test don't show up in this one.
        ShadowNaomic.told.clear();
        controller = Launcher.start(store, DEVICE_ID);
        activity = controller.get();
    }

    /** What the game has been told since the last call, once the main looper has run. */
    List<String> told() {
        // Running the main looper first lets posted work, such as the billing helper's queries and
        // consumes, finish, so its messages are included.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> told = new ArrayList<String>(ShadowNaomic.told);
        ShadowNaomic.told.clear();
        return told;
    }

    @SuppressWarnings("unchecked")
    static <T> T naomicField(String name) throws Exception {
        Field field = naomic.class.getDeclaredField(name);
        field.setAccessible(true);
        // get(null) reads static fields only; an instance field throws NullPointerException, and a
        // wrong T fails as ClassCastException where the caller assigns it.
        return (T) field.get(null);
    }
}
