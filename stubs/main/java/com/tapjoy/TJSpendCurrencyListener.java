// Stand-in for the Tapjoy SDK (com.tapjoy): see Tapjoy.
package com.tapjoy;

public interface TJSpendCurrencyListener {

    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
