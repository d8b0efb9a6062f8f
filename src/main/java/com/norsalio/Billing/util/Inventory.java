/*
 * Holds the user's purchases keyed by item id, filled by IabHelper.queryPurchases through
 * addPurchase.
 */
package com.norsalio.Billing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, as the billing service reports them.
 */
public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    /** The purchase of the given item, or null if the user does not own it. */
    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    void addPurchase(Purchase purchase) {
        // A second purchase with the same sku replaces the first.
        mPurchaseMap.put(purchase.getSku(), purchase);
    }
}
