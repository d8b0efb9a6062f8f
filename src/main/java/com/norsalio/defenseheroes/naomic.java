/*
 * Connects a cocos2d-x native game, loaded from the cocos2dcpp library, to Android services:
 * Google Play in-app billing through IabHelper, AdMob banner, interstitial and rewarded ads, Unity
 * Ads video and the Tapjoy offerwall currency. The game calls the public static methods
 * (OnRequest, OnShowBanner, OnFullReward, OnVideo, OnOfferwall and others). Each one moves the
 * work onto the UI thread through the static handler or runOnUiThread. Results go back to the game
 * only through the static native methods such as Purchases, SetVideoUse, SetFullRewardCompleted
 * and GetOfferwallEarn. The static fields activity, webActivity, handler and the ad objects are
 * set in onCreate, so any static entry point called before onCreate has run dereferences null. A
 * purchase is identified by an int index that onLaunchPurchase maps to a SKU, and
 * mPurchaseFinishedListener maps the bought SKU back to the same index.
 */
package com.norsalio.defenseheroes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalio.Billing.util.IabHelper;
import com.norsalio.Billing.util.IabResult;
import com.norsalio.Billing.util.Inventory;
import com.norsalio.Billing.util.Purchase;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.Hashtable;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The activity itself is registered as the Unity Ads listener and as the AdMob rewarded video
 * listener, so those callbacks arrive on the methods declared below; the Tapjoy offerwall
 * placement uses its own anonymous listeners instead.
 */
public class naomic extends Cocos2dxActivity implements IUnityAdsListener, TJGetCurrencyBalanceListener, TJPlacementListener, TJPlacementVideoListener, RewardedVideoAdListener {

	//-- ### Purchase ###
    static final int RC_REQUEST = 10001;

    /**
     * Each SKU is paired with one int index in onLaunchPurchase and in mPurchaseFinishedListener:
     * ITEM01–ITEM06 map to 0–5, ITEM11–ITEM16 to 6–11, ITEM101–ITEM111 to 12–22, ITEM1001–ITEM1003
     * to 27–29, and ITEM20 to 100. Indices 23 to 26 have no SKU, so both mappings must be changed
     * together.
     */
    static final String ITEM01 = "com.norsalio.defenseheroes.item01";
    static final String ITEM02 = "com.norsalio.defenseheroes.item02";
    static final String ITEM03 = "com.norsalio.defenseheroes.item03";
    static final String ITEM04 = "com.norsalio.defenseheroes.item04";
    static final String ITEM05 = "com.norsalio.defenseheroes.item05";
    static final String ITEM06 = "com.norsalio.defenseheroes.item06";
    static final String ITEM11 = "com.norsalio.defenseheroes.item11";
    static final String ITEM12 = "com.norsalio.defenseheroes.item12";
    static final String ITEM13 = "com.norsalio.defenseheroes.item13";
    static final String ITEM14 = "com.norsalio.defenseheroes.item14";
    static final String ITEM15 = "com.norsalio.defenseheroes.item15";
    static final String ITEM16 = "com.norsalio.defenseheroes.item16";
    static final String ITEM101 = "com.norsalio.defenseheroes.item101";
    static final String ITEM102 = "com.norsalio.defenseheroes.item102";
    static final String ITEM103 = "com.norsalio.defenseheroes.item103";
    static final String ITEM104 = "com.norsalio.defenseheroes.item104";
    static final String ITEM105 = "com.norsalio.defenseheroes.item105";
    static final String ITEM106 = "com.norsalio.defenseheroes.item106";
    static final String ITEM107 = "com.norsalio.defenseheroes.item107";
    static final String ITEM108 = "com.norsalio.defenseheroes.item108";
    static final String ITEM109 = "com.norsalio.defenseheroes.item109";
    static final String ITEM110 = "com.norsalio.defenseheroes.item110";
    static final String ITEM111 = "com.norsalio.defenseheroes.item111";
    static final String ITEM1001 = "com.norsalio.defenseheroes.item1001";
    static final String ITEM1002 = "com.norsalio.defenseheroes.item1002";
    static final String ITEM1003 = "com.norsalio.defenseheroes.item1003";
    static final String ITEM20 = "com.norsalio.defenseheroes.item20";
        
    /**
     * Created in onCreate and set to null in onDestroy; the setup callback checks for null so that
     * it stops if the activity was destroyed while setup was still running.
     */
    IabHelper mHelper;
    
    static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
    /**
     * Tells the game which item index was bought, using the same numbering that onLaunchPurchase
     * accepts. PurchasesMessage receives 0 when a consume fails and 1 when a purchase flow fails.
     */
    public static native void Purchases(int item);
    public static native void PurchasesMessage(int message);
    /**
     * Created in onCreate on the UI thread, so messages sent from OnRequest on any thread are
     * handled there and launchPurchaseFlow always starts from the UI thread.
     */
    private static Handler handler;
    
    /**
     * Holds the banner AdView and is laid over the GL surface in onCreate.
     */
    protected RelativeLayout mLayout;
    
    // Called when consume finished 
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

        // On success this only logs the purchase fields. On failure it reports code 0 to the game.
        // The item has already been reported through Purchases before this callback runs, because
        // mPurchaseFinishedListener calls Purchases right after starting consumeAsync.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()){
                // *** output message ***
                System.out.println("\ufffd\ufffd\ub825\u2264\ufffd\ufffd\ufffd\ufffd\uae30\ufffd\ucca9\uc9f8 \uca18\ufffd\u30e2\ufffd\ufffd \uc9ec\uccbc\ufffd\u30c5\ufffd\ufffd\uca29\uca54\ufffd\ufffd\ufffd\ufffd~");
                System.out.println("OrderID : " + purchase.getOrderId());
                System.out.println("PackageName : " + purchase.getPackageName());
                System.out.println("PurchaseTime :" + purchase.getPurchaseTime());
                System.out.println("PurchaseState : " + purchase.getPurchaseState());
                System.out.println("developerPayload : " + purchase.getDeveloperPayload());
            } else {
            	PurchasesMessage(0);
            }
       }
    };

	// Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Checks ownership of every SKU after setup and logs a line for each one that is missing
        // from the inventory. Nothing is granted or consumed here, and a failed query is ignored
        // without any message to the game.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (!result.isFailure()) {
                // Each inventory lookup below follows the same pattern; only a null result,
                // meaning the SKU is not owned, produces output.
                Purchase outCntPurchase = inventory.getPurchase(ITEM01);
                if(outCntPurchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\uc62c\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0.");
                }
                                
                Purchase fightPurchase = inventory.getPurchase(ITEM02); 	
                if(fightPurchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }                

                Purchase boomPurchase = inventory.getPurchase(ITEM03); 
                if(boomPurchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item04Purchase = inventory.getPurchase(ITEM04); 
                if(item04Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item05Purchase = inventory.getPurchase(ITEM05); 
                if(item05Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }
                                                                                    
                Purchase item06Purchase = inventory.getPurchase(ITEM06); 
                if(item06Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item11Purchase = inventory.getPurchase(ITEM11); 
                if(item11Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item12Purchase = inventory.getPurchase(ITEM12); 
                if(item12Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item13Purchase = inventory.getPurchase(ITEM13); 
                if(item13Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item14Purchase = inventory.getPurchase(ITEM14); 
                if(item14Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item15Purchase = inventory.getPurchase(ITEM15); 
                if(item15Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item16Purchase = inventory.getPurchase(ITEM16); 
                if(item16Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item101Purchase = inventory.getPurchase(ITEM101); 
                if(item101Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item102Purchase = inventory.getPurchase(ITEM102); 
                if(item102Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item103Purchase = inventory.getPurchase(ITEM103); 
                if(item103Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item104Purchase = inventory.getPurchase(ITEM104); 
                if(item104Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item105Purchase = inventory.getPurchase(ITEM105); 
                if(item105Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item106Purchase = inventory.getPurchase(ITEM106); 
                if(item106Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item107Purchase = inventory.getPurchase(ITEM107); 
                if(item107Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item108Purchase = inventory.getPurchase(ITEM108); 
                if(item108Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item109Purchase = inventory.getPurchase(ITEM109); 
                if(item109Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item110Purchase = inventory.getPurchase(ITEM110); 
                if(item110Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item111Purchase = inventory.getPurchase(ITEM111); 
                if(item111Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item1001Purchase = inventory.getPurchase(ITEM1001); 
                if(item1001Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item1002Purchase = inventory.getPurchase(ITEM1002); 
                if(item1002Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item1003Purchase = inventory.getPurchase(ITEM1003); 
                if(item1003Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }

                Purchase item20Purchase = inventory.getPurchase(ITEM20); 
                if(item20Purchase == null) {
                	System.out.println("\uc9f9\ufffd\ufffd\ufffd\ufffd\ufffd\uc9ec\ufffd\ufffd\uc639\ufffd\ucc48\uc9f1\u5ed3\uca54\uc9dc\ufffd\uc9dc\ud0c0");
                }
                
            }
        }	// end onQueryInventoryFinished
    };
    
	// Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A failed flow, including one the user cancels, reports code 1. On success the SKU is
        // compared with every constant. The matching branch starts an async consume so the item
        // can be bought again, then reports its index at once. For example, a purchase of ITEM104
        // consumes it and calls Purchases(15). A SKU that matches no constant produces only the
        // success log line.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {   
        	// 구매 에러
        	if (result.isFailure()) {
            	PurchasesMessage(1);
            } else {
                 System.out.println("Purchase successful.");
                 // consume the bought item and report it to the game
                 if(purchase.getSku().equals(ITEM01)) {                	 
                	 System.out.println("SKU_PREMIUM \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
                	 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                	 Purchases(0);
                 }
                 if(purchase.getSku().equals(ITEM02)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(1);
                 }         
                 if(purchase.getSku().equals(ITEM03)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(2);
                 }
                 if(purchase.getSku().equals(ITEM04)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(3);
                 }
                 if(purchase.getSku().equals(ITEM05)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(4);
                 }
                 if(purchase.getSku().equals(ITEM06)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(5);
                 }
                 if(purchase.getSku().equals(ITEM11)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(6);
                 }
                 if(purchase.getSku().equals(ITEM12)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(7);
                 }
                 if(purchase.getSku().equals(ITEM13)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(8);
                 }
                 if(purchase.getSku().equals(ITEM14)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(9);
                 }
                 if(purchase.getSku().equals(ITEM15)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(10);
                 }
                 if(purchase.getSku().equals(ITEM16)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(11);
                 }
                 if(purchase.getSku().equals(ITEM101)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(12);
                 }
                 if(purchase.getSku().equals(ITEM102)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(13);
                 }
                 if(purchase.getSku().equals(ITEM103)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(14);
                 }
                 if(purchase.getSku().equals(ITEM104)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(15);
                 }
                 if(purchase.getSku().equals(ITEM105)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(16);
                 }
                 if(purchase.getSku().equals(ITEM106)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(17);
                 }
                 if(purchase.getSku().equals(ITEM107)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(18);
                 }
                 if(purchase.getSku().equals(ITEM108)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(19);
                 }
                 if(purchase.getSku().equals(ITEM109)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(20);
                 }
                 if(purchase.getSku().equals(ITEM110)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(21);
                 }
                 if(purchase.getSku().equals(ITEM111)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(22);
                 }
                 // The index jumps from 22 to 27 here, matching case 27 in onLaunchPurchase.
                 if(purchase.getSku().equals(ITEM1001)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(27);
                 }
                 if(purchase.getSku().equals(ITEM1002)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(28);
                 }
                 if(purchase.getSku().equals(ITEM1003)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(29);
                 }
                 // ITEM20 is reported as 100, not as the next index in sequence; this matches case
                 // 100 in onLaunchPurchase.
                 if(purchase.getSku().equals(ITEM20)) {
	                 System.out.println("SKU_GAS \ufffd\u30c3\ufffd\uca18\ufffd\ufffd\ufffd\u7530\uc628\ubddc\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd");
	                 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                 Purchases(100);
                 }
            }
        }
    };

    //-- ### Ad ###
    
    private static final String c_strAdMobBannerID = "YOUR_ADMOB_BANNER_ID";
    /**
     * The interstitial unit is loaded in requestNewInterstitial; the rewarded unit is loaded in
     * loadRewardedVideoAd and again in OnFullReward.
     */
    private static final String c_strAdMobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String c_strAdMobFullRewardID = "YOUR_ADMOB_REWARDED_VIDEO_ID";
    /**
     * Passed to UnityAds.init in onCreate.
     */
    private static final String c_strUnityAdsGameID = "YOUR_UNITY_ADS_GAME_ID";
    /**
     * The ad objects are static so that the static entry points called by the game can reach them;
     * they are assigned only in onCreate.
     */
    private static AdView mAdView;
    private static InterstitialAd mInterstitialAd;
    private static RewardedVideoAd mRewardedVideoAd;
    
    /**
     * Each function takes 1 or 0. The Use flags tell the game whether an ad could be shown, and
     * the Completed flags tell it whether the viewer earned the reward.
     */
    public static native void SetVideoUse(int use);
    public static native void SetVideoCompleted(int completed);
    public static native void SetFullRewardUse(int use);
    public static native void SetFullRewardCompleted(int completed);

        		
    //-- ### Tapjoy ###    
    
    private static final String tapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";
    /**
     * Set to true by the earned-currency listener from connectToTapjoy and cleared in
     * onGetCurrencyBalanceResponse. It only controls an extra log line.
     */
    private boolean earnedCurrency = false;
    /**
     * Replaced by a new placement on every OnOfferwall call.
     */
    static TJPlacement offerwallPlacement;
    /**
     * SetOfferwallUse reports whether Tapjoy is connected. OnContentShow and OnContentDismiss pass
     * 1 when the offerwall opens and closes. GetOfferwallEarn passes the amount of currency that
     * was spent on the game's behalf.
     */
    public static native void SetOfferwallUse(int use);
    public static native void OnContentShow(int shown);
    public static native void OnContentDismiss(int dismissed);
    public static native void GetOfferwallEarn(int amount);
    
    //-- ### Login ###
    
    public static native void GetUUID(String uuid);
    /**
     * Used only by OnMarket to start the view intent.
     */
    private static Activity webActivity = null;

    //-- ### Language ###
    public static native void GetLanguage(String language);
    
    static {
        // Runs when the class is loaded, so every native method declared here is bound before
        // onCreate or any static entry point can call it.
        System.loadLibrary("cocos2dcpp");
    }
    
    /**
     * Set in onCreate; every static entry point that posts with runOnUiThread depends on it.
     */
    private static Cocos2dxActivity activity;
    
    /**
     * The order of steps matters: billing setup, then the handler, then the activity statics, and
     * only then the ad views, which need activity to be assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The superclass sets up the cocos2d-x GL view, and addContentView below places the ad
    	// layout on top of it.
    	super.onCreate(savedInstanceState);
    
    	// Make to run your application only in landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Set to keep the screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        //-- ### Purchase ###
        // initialize the In-app Billing service
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        // enable debug logging
        mHelper.enableDebugLogging(true);
        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        System.out.println("Starting setup.");
        // Setup is asynchronous. The inventory query can only start once setup succeeds, so it is
        // issued from this callback and not right after startSetup.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                System.out.println("Setup finished.");
                // On failure the method returns without querying inventory, and the game is not
                // notified.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    System.out.println("Problem setting up in-app billing: ");
                    return;
                }
                
                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;
                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                System.out.println("Setup successful. Querying inventory.");
                // Results go to mGotInventoryListener, which only logs the SKUs that are not
                // owned.
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });

        // Handler create to inapp activation
        handler = new Handler() {

            // msg.what carries the product index that the game passed to OnRequest.
            @Override
            public void handleMessage(Message msg) {
            	onLaunchPurchase(msg.what);
            }
        };

        //-- ### Login ###

        webActivity = this;
        // This assignment must come before the ad setup below, which uses activity as the Context
        // and as the parent for addContentView.
        activity = this;

        // The value is the Settings.Secure ANDROID_ID, and it is sent to the game before the
        // language code.
        String aUniqueDeviceID = GetDevicesUUID(this.getBaseContext()); 
    	System.out.println("UniqueDeviceIDActivity: " + aUniqueDeviceID);
        GetUUID(aUniqueDeviceID);
        // Sends the default locale's ISO 639 language code, for example "en" or "ko".
        GetLanguage(Locale.getDefault().getLanguage());

        //-- ### Ad ###
        
        mLayout = new RelativeLayout(activity);
    	// Added as an extra content view, so the banner is drawn over the cocos2d-x surface
    	// without changing its size.
    	activity.addContentView(mLayout, new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    	
    	mAdView = new AdView(activity);
    	// SMART_BANNER lets AdMob size the banner to the screen width.
    	mAdView.setAdSize(AdSize.SMART_BANNER);
    	    	
    	mAdView.setAdUnitId(c_strAdMobBannerID);
        // The test device is registered only on the banner and interstitial requests; the rewarded
        // request uses a plain builder.
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(bannerRequest);
        mLayout.addView(mAdView);
        
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(c_strAdMobInterstitialID);
        // Reloading in onAdClosed makes sure a new ad is loading after each showing, so the next
        // OnInterstitial or OnFullReward fallback can find one loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        
        requestNewInterstitial();
        
		// The activity is set as the listener, so onRewarded and onRewardedVideoAdClosed below
		// drive reward completion and reloading.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
					
		loadRewardedVideoAd();
		
		// The activity is the Unity Ads listener; setListener is called again here and in onResume
		// after changeActivity.
		UnityAds.init(this, c_strUnityAdsGameID, this);
		UnityAds.setListener(this);
		
		//-- ### Tapjoy ###
		connectToTapjoy();

	}
    
    
    /**
     * Destroys the banner and disposes of the billing helper. Setting mHelper to null is what
     * stops a setup callback that arrives later.
     */
    public void onDestroy() {
        super.onDestroy();
        
        if (mAdView != null) {
			mAdView.destroy();
		}
        
        System.out.println("Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

	/**
	 * The EGL config asks for 5/6/5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil
	 * buffer.
	 */
	public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// create a stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing result for RC_REQUEST has to reach mHelper here; otherwise
        // mPurchaseFinishedListener is never called.
        System.out.println("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            System.out.println("onActivityResult handled by IABUtil.");
        }
    }
    
    
    
    // Launch the in-app purchase 
    public void onLaunchPurchase(int iValue) {
        System.out.println("onLaunchPurchase.");
        // The same payload is sent for every item, and mPurchaseFinishedListener does not read it.
        String payload = "";
        
        // Maps the game's index to a SKU. Unknown indices, including 23–26, reach the default case
        // and do nothing, so the game gets no callback for them.
        switch( iValue ){ 
        case 0: mHelper.launchPurchaseFlow(this, ITEM01, RC_REQUEST, mPurchaseFinishedListener, payload); break;
        case 1: mHelper.launchPurchaseFlow(this, ITEM02, RC_REQUEST, mPurchaseFinishedListener, payload); break;
        case 2: mHelper.launchPurchaseFlow(this, ITEM03, RC_REQUEST, mPurchaseFinishedListener, payload); break;
        case 3: mHelper.launchPurchaseFlow(this, ITEM04, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 4: mHelper.launchPurchaseFlow(this, ITEM05, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 5: mHelper.launchPurchaseFlow(this, ITEM06, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 6: mHelper.launchPurchaseFlow(this, ITEM11, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 7: mHelper.launchPurchaseFlow(this, ITEM12, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 8: mHelper.launchPurchaseFlow(this, ITEM13, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 9: mHelper.launchPurchaseFlow(this, ITEM14, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 10: mHelper.launchPurchaseFlow(this, ITEM15, RC_REQUEST, mPurchaseFinishedListener, payload);break;
        case 11: mHelper.launchPurchaseFlow(this, ITEM16, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 12: mHelper.launchPurchaseFlow(this, ITEM101, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 13: mHelper.launchPurchaseFlow(this, ITEM102, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 14: mHelper.launchPurchaseFlow(this, ITEM103, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 15: mHelper.launchPurchaseFlow(this, ITEM104, RC_REQUEST, mPurchaseFinishedListener, payload);break;
        case 16: mHelper.launchPurchaseFlow(this, ITEM105, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 17: mHelper.launchPurchaseFlow(this, ITEM106, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 18: mHelper.launchPurchaseFlow(this, ITEM107, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 19: mHelper.launchPurchaseFlow(this, ITEM108, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 20: mHelper.launchPurchaseFlow(this, ITEM109, RC_REQUEST, mPurchaseFinishedListener, payload);break;
        case 21: mHelper.launchPurchaseFlow(this, ITEM110, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 22: mHelper.launchPurchaseFlow(this, ITEM111, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 27: mHelper.launchPurchaseFlow(this, ITEM1001, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 28: mHelper.launchPurchaseFlow(this, ITEM1002, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 29: mHelper.launchPurchaseFlow(this, ITEM1003, RC_REQUEST, mPurchaseFinishedListener, payload);break; 
        case 100: mHelper.launchPurchaseFlow(this, ITEM20, RC_REQUEST, mPurchaseFinishedListener, payload);break;
                
        default:break;
        }
    }
    
    /**
     * Called once in onCreate and again every time an interstitial closes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }

	/**
	 * Called once in onCreate and again when a rewarded video closes.
	 */
	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd(c_strAdMobFullRewardID, new AdRequest.Builder().build());
	}
	
	/**
	 * The TelephonyManager lookup only serves as a presence check: without a telephony service the
	 * result is an empty string, and otherwise it is ANDROID_ID.
	 */
	private String GetDevicesUUID(Context context){
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				
		if( tm == null) return "";
		
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Entry point for the game to start a purchase. A new Message is built for each call and sent
	 * to handler, which runs onLaunchPurchase(iValue) on the UI thread.
	 */
	public static void OnRequest(int iValue){
		System.out.println("OnRequest call "+iValue);
		Message msg = new Message();
		msg.what = iValue;
		handler.sendMessage(msg);
	}
	
	/**
	 * Opens the given URL with an ACTION_VIEW intent. Unlike the other entry points it does not
	 * post to the UI thread first.
	 */
	public static void OnMarket(String url){
		System.out.println("OnMarket.");
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		webActivity.startActivity(i);
	}
	
	/**
	 * iValue is ignored. Only the visibility changes, so the loaded banner stays in the layout.
	 */
	public static void OnShowBanner(int iValue){
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	if (mAdView != null) {
        			mAdView.setVisibility(View.VISIBLE);
        			
        			System.out.println("OnShowBanner.");
        		}
            }
        });
		
	}

	/**
	 * INVISIBLE hides the banner but keeps its place in mLayout.
	 */
	public static void OnHideBanner(){
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	if (mAdView != null) {
        			mAdView.setVisibility(View.INVISIBLE);
        			
        			System.out.println("OnHideBanner.");
        		}
            }
        });
		
	}
	
	/**
	 * If no interstitial has loaded yet, nothing is shown and the game gets no callback.
	 */
	public static void OnInterstitial(){
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	if (mInterstitialAd.isLoaded()) {
        	        mInterstitialAd.show();
        	        System.out.println("OnInterstitial.");
        	      }
            }
        });
	}
	
	/**
	 * There are three outcomes. If a rewarded video is loaded, the game gets Use=1 and Completed
	 * comes later from onRewarded. If only an interstitial is loaded, it is shown and the game
	 * gets Use=1 and Completed=1 at once. If neither is loaded, the game gets Use=0. In both
	 * fallback cases a new rewarded load is started.
	 */
	public static void OnFullReward(){
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
	    		// SetFullRewardUse(1) is sent before show, so the game sees the flag before any
	    		// reward callback arrives.
	    		if (mRewardedVideoAd.isLoaded()) {
	    			SetFullRewardUse(1);
	        	    mRewardedVideoAd.show();	        	    
	        	} else {
	        		// fall back to an interstitial, which counts as a completed reward
	        		if (mInterstitialAd.isLoaded()) {
	        			mInterstitialAd.show();
	        			SetFullRewardUse(1);
	        			SetFullRewardCompleted(1);
	        		} else {
	        			SetFullRewardUse(0);
	        		}
	        		
	        		// The rewarded ad is reloaded directly here because the
	        		// onRewardedVideoAdClosed reload only runs after a video has been shown.
	        		mRewardedVideoAd.loadAd(c_strAdMobFullRewardID,
							new AdRequest.Builder().build());
	        	}    		
    		
            }
        });
		
	}

	/**
	 * This is the only place a real rewarded video reports completion to the game. If the viewer
	 * closes the video early, this callback does not run and no Completed call is made.
	 */
	@Override
	public void onRewarded(RewardItem reward) {
        
        SetFullRewardCompleted(1);
	}	
	
	@Override
	public void onRewardedVideoAdLeftApplication() {}

	/**
	 * Reloading on close means the next OnFullReward can find a rewarded video loaded.
	 */
	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {}

	@Override
	public void onRewardedVideoAdLoaded() {}

	@Override
	public void onRewardedVideoAdOpened() {}

	@Override
	public void onRewardedVideoStarted() {}
		
	/**
	 * Checks that Unity Ads can show and has ads. If so it sends Use=1 and shows the video;
	 * otherwise it sends Use=0. The result arrives later in onVideoCompleted.
	 */
	public static void OnVideo() {
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	if (UnityAds.canShow() && UnityAds.canShowAds()) {
            		SetVideoUse(1);        		
            		UnityAds.show();
            	} else { 
            		SetVideoUse(0);
            	}

            }
        });
		
	}

	
	/**
	 * Same check as OnVideo but nothing is shown; the game only learns whether a video is
	 * available.
	 */
	public static void IsVideo() {
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
        
            	if (UnityAds.canShow() && UnityAds.canShowAds()) {
            		SetVideoUse(1);        		
            	} else { 
            		SetVideoUse(0);
            	}
            	
            }
        });
		
	}
	
	/**
	 * changeActivity and setListener run before super.onResume, so Unity Ads is bound to this
	 * activity again when it returns to the foreground.
	 */
	@Override
    public void onResume() {
		UnityAds.changeActivity(this);
        UnityAds.setListener(this);
        
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
	
	@Override
	public void onHide() { }

	@Override
	public void onShow() { }

	@Override
	public void onVideoStarted() { }

	/**
	 * Completed is 0 when the viewer skipped the video and 1 when it was watched to the end.
	 */
	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) { 
		if( skipped ) SetVideoCompleted(0);
		else SetVideoCompleted(1);			
	}

	@Override
	public void onFetchCompleted() { }

	@Override
	public void onFetchFailed() { }
	
	/**
	 * Requests the "OfferwallGems" placement with a new listener. The content is shown as soon as
	 * it is ready, and the game is told when it opens and closes. When the request succeeds, and
	 * again when the offerwall is dismissed, the whole Tapjoy balance is read, spent and sent to
	 * the game.
	 */
	public static void OnOfferwall() {
		activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
		        TJPlacementListener listener = new TJPlacementListener() {
		        	@Override
		        	public void onRequestSuccess(TJPlacement placement) {
		        		// pass the whole balance to the game and spend it
		        		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
							@Override
							public void onGetCurrencyBalanceResponse(String name, int amount) {
								// The balance is copied because the spend callback's own amount
								// parameter hides this one. The game is sent the balance that was
								// read, for example 50 read and 50 spent gives
								// GetOfferwallEarn(50).
								final int earned = amount;
								
								// The game is told only after the spend succeeds. If the spend
								// fails, nothing is reported and the currency stays in the Tapjoy
								// balance.
								Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
									@Override
									public void onSpendCurrencyResponse(String name, int amount) {
										GetOfferwallEarn(earned);
									}

									@Override
									public void onSpendCurrencyResponseFailure(String errorMsg) {
									}
								});
							}
							@Override
							public void onGetCurrencyBalanceResponseFailure(String errorMsg) {
							} 
						});
		        	}
		        		
		        	@Override
		        	public void onRequestFailure(TJPlacement placement, TJError error) {
		        	}
		        		
		        	@Override
		        	public void onContentReady(TJPlacement placement) {
		        		// The content is shown right away, with no check from the game between
		        		// loading and showing.
		        		placement.showContent();
		        	}
		        		
		        	@Override
		        	public void onContentShow(TJPlacement placement) {
		        		OnContentShow(1);
		        	}
		        		
		        	@Override
		        	public void onContentDismiss(TJPlacement placement) {
		        		// By dismissal the user may have earned currency on the offerwall, so the
		        		// balance is converted again. Anything already spent at request success is
		        		// no longer in the balance.
		        		SetOfferwallBalance();
		        		OnContentDismiss(1);
		        	}
		        		
		        	@Override
		        	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
		        	}
		        		
		        	@Override
		        	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
		        		// A reward request is only logged here; currency reaches the game through
		        		// the balance and spend path instead.
		        		Log.i("TapjoyEasyApp", "onRewardRequest, quantity: " + quantity);
		        	}
		    	}; 
		    		
		    	// The video listener only fetches the balance after a video completes; its
		    	// response handler is empty, so nothing reaches the game from this path.
		    	TJPlacementVideoListener videoListener = new TJPlacementVideoListener() {
		        	@Override
		        	public void onVideoStart(TJPlacement placement) { 
		        	}
		        	@Override
		        	public void onVideoError(TJPlacement placement, String error) {
		        	}
		        	@Override
		        	public void onVideoComplete(TJPlacement placement) {
		        		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
							@Override
							public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
							}

							@Override
							public void onGetCurrencyBalanceResponseFailure(String error) { }
						});
		        	} 
		    	}; 
		    	
		    	// Each call builds a new placement and listener and stores it in the static field,
		    	// replacing the previous one.
		    	offerwallPlacement = Tapjoy.getPlacement("OfferwallGems", listener);
				offerwallPlacement.setVideoListener(videoListener);
			    
				// Request the placement content in your app
				offerwallPlacement.requestContent();
            }
        });
					
	}	
	
	/**
	 * Reports 1 to the game when the Tapjoy SDK is connected and 0 otherwise. Content availability
	 * is not checked.
	 */
	public static void IsOfferwall() {
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	
            	if( Tapjoy.isConnected()){
            		SetOfferwallUse(1);        		
            	} else { 
            		SetOfferwallUse(0);
            	} 
            	
            }
        });
	}
	
	/**
	 * Connects with SDK logging enabled. On success it fetches the balance, whose response is
	 * ignored, and installs an earned-currency listener that only sets earnedCurrency and logs.
	 */
	private void connectToTapjoy() {
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
    	connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        
        Tapjoy.connect(this.getApplicationContext(), tapjoySDKKey, connectFlags, new TJConnectListener() {
        	@Override
        	public void onConnectSuccess() {
        		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
					@Override
					public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
					}

					@Override
					public void onGetCurrencyBalanceResponseFailure(String error) {
						Log.i("Tapjoy", "getCurrencyBalance error: " + error);
					}
				});
        		
        		// Need to set listener to get points when the user views ads and beats offers
				Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
					@Override
					public void onEarnedCurrency(String currencyName, int amount) {
						earnedCurrency = true;
						Log.i("Tapjoy", "setEarnedCurrencyListener returned " + amount);
					}
				});
        	}
        	
			@Override
			public void onConnectFailure() {
			}
		});
    }
    
    public void onConnectSuccess() {
		Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
			@Override
			public void onEarnedCurrency(String currencyName, int amount) {
				earnedCurrency = true;
			}
		});
	}
	
	/**
	 * Tapjoy is told about activity start after super.onStart and about stop before super.onStop,
	 * so its calls always happen while the activity is started.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Tapjoy.onActivityStart(this);
	}
	
	@Override
	protected void onStop() {
		Tapjoy.onActivityStop(this);
		
		super.onStop();
	}
	
	/**
	 * This is the activity's own balance callback. If earnedCurrency was set it is cleared and an
	 * extra log line is written; no value is passed to the game.
	 */
	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		Log.i("TapjoyEasyApp", "onGetCurrencyBalanceResponse, balance: " + balance);
		
		if (earnedCurrency) {
			earnedCurrency = false;
			Log.i("Tapjoy", "onGetCurrencyBalanceResponse returned " + balance);
		}
	}
	
	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {
	}
    
    /**
     * The activity's own placement and video callbacks below are empty; OnOfferwall registers
     * anonymous listeners and never this activity.
     */
    @Override
	public void onRequestSuccess(TJPlacement placement) { }

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) { }

	@Override
	public void onContentReady(TJPlacement placement) { }

	@Override
	public void onContentShow(TJPlacement placement) { }

	@Override
	public void onContentDismiss(TJPlacement placement) { }

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) { }

	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) { }

	@Override
	public void onVideoStart(TJPlacement placement) { }

	@Override
	public void onVideoError(TJPlacement placement, String error) { }

	/**
	 * Fetches the balance after a video completes, but both response handlers are empty.
	 */
	@Override
	public void onVideoComplete(TJPlacement placement) {
		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
			@Override
			public void onGetCurrencyBalanceResponse(String currencyName, int balance) { }

			@Override
			public void onGetCurrencyBalanceResponseFailure(String error) { }
		});
	}
	
	/**
	 * Replaces the earned-currency listener from connectToTapjoy. From then on, each time currency
	 * is earned, the full balance is read, spent and the amount read is sent to the game, for
	 * example a balance of 30 gives GetOfferwallEarn(30) after the spend succeeds.
	 */
	public static void SetOfferwallEarned() {
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	
            	Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
        			@Override
        			public void onEarnedCurrency(String currencyName, int amount) {
        				Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
        					@Override
        					public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        						// The whole balance is spent so the game receives it only once. A
        						// second earn event that arrives before this spend completes could
        						// read and report the same balance again.
        						Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
        							@Override
        							public void onSpendCurrencyResponse(String name, int amount) {
        								GetOfferwallEarn(balance);
        							}

        							@Override
        							public void onSpendCurrencyResponseFailure(String errorMsg) {
        							}
        						});
        					}
        					@Override
        					public void onGetCurrencyBalanceResponseFailure(String errorMsg) {
        					} 
        				});
        			}
        		});
            	
            }
        });
	}
	
	/**
	 * Does the same read, spend and report as SetOfferwallEarned, but runs once right away instead
	 * of waiting for an earn event. OnOfferwall calls it when the offerwall is dismissed.
	 */
	public static void SetOfferwallBalance() {
		activity.runOnUiThread(new Runnable() {			 
            @Override
            public void run() {
            	
            	Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
					@Override
					public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
						Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
							@Override
							public void onSpendCurrencyResponse(String name, int amount) {
								// balance is the amount that was read before the spend, not the
								// amount value passed to this callback.
								GetOfferwallEarn(balance);
							}

							@Override
							public void onSpendCurrencyResponseFailure(String errorMsg) {
							}
						});
					}
					@Override
					public void onGetCurrencyBalanceResponseFailure(String errorMsg) {
					} 
				});
            }
        });
	}

	
}
