// Stand-in for the Tapjoy SDK (com.tapjoy): the offerwall and its currency live on Tapjoy's servers, which are
// not reached here. It connects at once and holds the user's currency balance; a test's own call earns currency.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

    static final String CURRENCY = "Gems";

    private static boolean connected;
    private static int balance;
    private static TJEarnedCurrencyListener earnedCurrencyListener;
    private static Activity activity;

    /**
     * The key and flags are ignored, so any key connects, where the SDK checks the key with its
     * servers.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (amount > balance) {
            listener.onSpendCurrencyResponseFailure("Balance too low");
            return;
        }
        balance -= amount;
        listener.onSpendCurrencyResponse(CURRENCY, balance);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }

    /**
     * The placement name is ignored, so every name gets the same placement behaviour.
     */
    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void onActivityStart(Activity started) {
        activity = started;
    }

    public static void onActivityStop(Activity stopped) {
        if (activity == stopped) activity = null;
    }

    /** The activity Tapjoy was told has started and not yet stopped. */
    public static Activity getActivity() {
        return activity;
    }

    /** For tests only: the user earns currency on the offerwall. */
    public static void earnCurrency(int amount) {
        balance += amount;
        if (earnedCurrencyListener != null) earnedCurrencyListener.onEarnedCurrency(CURRENCY, amount);
    }
}
