/*
 * Binds the Play Store's in-app billing service and buys, lists and consumes one-time items
 * through it. startSetup keeps the bound interface in mService, which every later call
 * dereferences, so nothing else is to run before the setup listener hears of success.
 * launchPurchaseFlow parks the request code and listener until the host activity passes the buy
 * screen's answer to handleActivityResult. queryInventoryAsync and consumeAsync post their work to
 * a main-looper handler. dispose unbinds and sets mDisposed, which silences a late connection and
 * work already posted.
 */
package com.norsalio.Billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Talks to the Play Store's in-app billing service (version 3): binds it, checks that billing is supported,
 * queries the items the user owns, launches purchases and consumes them.
 *
 * The asynchronous operations run on the main thread's queue and answer their listeners there.
 */
public class IabHelper {
    // Billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Also what startSetup reports when the service cannot be bound at all.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // IAB Helper error codes
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    // Keys of the billing service's answers
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    public static final String ITEM_TYPE_INAPP = "inapp";
    static final int API_VERSION = 3;

    boolean mDebugLog = false;
    String mDebugTag = "IabHelper";
    boolean mDisposed = false;

    /**
     * The application context, so binding, unbinding and package lookups never depend on which
     * activity built the helper.
     */
    Context mContext;
    IInAppBillingService mService;
    ServiceConnection mServiceConn;
    /**
     * Bound to the main looper whatever thread builds the helper, so posted work always runs on
     * the main thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    // The purchase in progress: its request code and listener
    int mRequestCode;
    OnIabPurchaseFinishedListener mPurchaseListener;

    // Public key for verifying signatures, in base64
    String mSignatureBase64;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Binds the billing service and checks that it supports in-app billing; the listener is told once it is done.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                logDebug("Billing service disconnected.");
                // The listener is not told; if Android later restores the binding,
                // onServiceConnected runs again and the setup listener is called a second time.
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection arriving after dispose is ignored, and the setup listener is then
                // never called.
                if (mDisposed) return;
                logDebug("Billing service connected.");
                mService = IInAppBillingService.Stub.asInterface(service);
                IabResult result;
                try {
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    // Any nonzero answer passes through as the result's code, e.g. 3 gives a
                    // failure reading "Error checking for billing v3 support. (response: 3)".
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                            ? "Setup successful." : "Error checking for billing v3 support.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                }
                // Android delivers ServiceConnection callbacks on the main thread, so when
                // startSetup is called from there, success arrives only after it has returned.
                listener.onIabSetupFinished(result);
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Naming the package makes the intent explicit, so only the Play Store's own service is
        // bound.
        serviceIntent.setPackage("com.android.vending");
        // If no service matches, the listener is told before startSetup returns, and mServiceConn
        // is cleared so dispose won't unbind a connection that never happened.
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** Unbinds the billing service; the helper is not to be used afterwards. */
    public void dispose() {
        logDebug("Disposing.");
        // Null when binding failed or dispose already ran, so unbindService is only called for a
        // live binding.
        if (mServiceConn != null) {
            logDebug("Unbinding from service.");
            mContext.unbindService(mServiceConn);
        }
        mDisposed = true;
        mServiceConn = null;
        mService = null;
        // A purchase still pending then makes handleActivityResult return false, since it requires
        // a listener.
        mPurchaseListener = null;
    }

    /**
     * Asks the billing service for a buy intent for the item and starts it; the answer comes back to the activity's
     * onActivityResult, which is to hand it to handleActivityResult. An item the service won't sell fails at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        IabResult result;
        try {
            logDebug("Constructing buy intent for " + sku);
            // extraData goes as the developer payload, which comes back in the purchase data that
            // Purchase reads.
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
                // Stored before starting the buy screen because its answer only arrives later,
                // through the activity's onActivityResult and handleActivityResult.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            // Any nonzero code from getBuyIntent fails here at once, e.g. 3 gives "Unable to buy
            // item (response: 3)".
            result = new IabResult(response, "Unable to buy item");
        } catch (SendIntentException e) {
            mPurchaseListener = null;
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        logDebug("Purchase failed: " + result);
        // Every failure path ends here, so the listener hears of it, with no purchase, before
        // launchPurchaseFlow returns.
        listener.onIabPurchaseFinished(result, null);
    }

    /**
     * Takes the answer to a purchase launched by launchPurchaseFlow and tells that purchase's listener.
     *
     * @return true if the result belonged to the purchase in progress, false if it is not the helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False lets the host activity handle the result itself; it also covers a second answer to
        // the same purchase, whose listener was already cleared.
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the listener runs, so the listener may start the next purchase without it
        // being wiped afterwards.
        mPurchaseListener = null;

        // No data gives BAD_RESPONSE and a missing code gives OK. E.g. RESULT_OK with null data
        // yields -1002 and "Problem purchasing item.", while RESULT_CANCELED with null data
        // reports a cancel.
        int responseCode = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            logDebug("Purchase data: " + purchaseData);
            try {
                if (purchaseData == null) throw new JSONException("No purchase data");
                Purchase purchase = new Purchase(purchaseData, data.getStringExtra(RESPONSE_INAPP_SIGNATURE));
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /** Queries the items the user owns; the listener gets them as an Inventory. */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // Runs after queryInventoryAsync returns, once the main looper reaches it; the service
        // call then blocks the main thread.
        mHandler.post(new Runnable() {
            public void run() {
                // Disposed in the meantime: the listener is never called.
                if (mDisposed) return;
                Inventory inv = new Inventory();
                IabResult result = queryPurchases(inv);
                // inv is handed over even on failure, and may then hold the purchases parsed
                // before the error.
                listener.onQueryInventoryFinished(result, inv);
            }
        });
    }

    /**
     * Fills inv from a single getPurchases call and returns its result directly, without posting;
     * queryInventoryAsync is its caller here.
     */
    IabResult queryPurchases(Inventory inv) {
        logDebug("Querying owned items.");
        try {
            Bundle ownedItems = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
            int response = ownedItems.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Either list missing fails the whole query and leaves inv untouched.
            if (purchaseDataList == null || signatureList == null) {
                return new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() doesn't contain required fields.");
            }
            // Data and signature are paired by index, so both lists must be the same length; a
            // shorter signature list throws IndexOutOfBoundsException, not caught here.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                // Inventory keys by sku, so two entries for the same item leave only the later
                // one.
                inv.addPurchase(new Purchase(purchaseDataList.get(i), signatureList.get(i)));
            }
            return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            // Thrown by the Purchase constructor; purchases added before the bad entry stay in
            // inv.
            return new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
    }

    /** Consumes a purchased item, so that it can be bought again; the listener is told whether that worked. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                if (mDisposed) return;
                IabResult result;
                try {
                    logDebug("Consuming sku: " + purchase.getSku() + ", token: " + purchase.getToken());
                    // Sends the token Purchase read, which is empty when the purchase data had
                    // neither token key.
                    int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                            ? "Successfully consumed sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. " + purchase);
                }
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    void logDebug(String msg) {
        if (mDebugLog) Log.d(mDebugTag, msg);
    }
}
