/*
 * Parses the purchase JSON once in the constructor into fields read by the getters, keeping the
 * raw text for toString.
 */
package com.norsalio.Billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase, read from the purchase data (JSON) that the billing service hands back.
 */
public class Purchase {
    String mOrderId;
    String mPackageName;
    String mSku;
    long mPurchaseTime;
    int mPurchaseState;
    String mDeveloperPayload;
    String mToken;
    String mOriginalJson;
    String mSignature;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        // Malformed JSON throws JSONException here, which IabHelper turns into a bad-response
        // result.
        JSONObject o = new JSONObject(mOriginalJson);
        // optString, optLong and optInt give "", 0 and 0 for missing keys, so only unparseable
        // text fails, never a missing field.
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseTime = o.optLong("purchaseTime");
        mPurchaseState = o.optInt("purchaseState");
        mDeveloperPayload = o.optString("developerPayload");
        // The token comes from "token" when present, else "purchaseToken", else empty;
        // consumeAsync sends it to the service.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getOrderId() { return mOrderId; }
    public String getPackageName() { return mPackageName; }
    public String getSku() { return mSku; }
    public long getPurchaseTime() { return mPurchaseTime; }
    public int getPurchaseState() { return mPurchaseState; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }

    @Override
    public String toString() { return "PurchaseInfo:" + mOriginalJson; }
}
