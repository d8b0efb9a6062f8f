// Stand-in for the Tapjoy SDK (com.tapjoy): see Tapjoy.
package com.tapjoy;

public interface TJEarnedCurrencyListener {

    void onEarnedCurrency(String currencyName, int amount);
}
