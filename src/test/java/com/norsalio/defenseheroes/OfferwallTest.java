/*
 * Checks how naomic passes Tapjoy currency to the game: the whole balance is spent and reported
 * when the offerwall shows, on request, and as it is earned.
 */
package com.norsalio.defenseheroes;

import static org.junit.Assert.assertEquals;

import com.tapjoy.Tapjoy;

import java.util.Arrays;

import org.junit.Test;

public class OfferwallTest extends GameTest {

    @Test
    public void offerwallPassesTheWholeBalanceAndTellsShowAndDismiss() {
        Tapjoy.earnCurrency(30);
        told();
        naomic.OnOfferwall();
        // After the 30 are reported the balance is 0, so the second report, made around dismissal,
        // says 0.
        assertEquals(Arrays.asList("GetOfferwallEarn(30)", "OnContentShow(1)", "GetOfferwallEarn(0)", "OnContentDismiss(1)"), told());
    }

    @Test
    public void offerwallIsReadyOnceTapjoyIsConnected() {
        told();
        naomic.IsOfferwall();
        assertEquals(Arrays.asList("SetOfferwallUse(1)"), told());
    }

    @Test
    public void earnedCurrencyIsPassedWhenItIsEarned() {
        naomic.SetOfferwallEarned();
        told();
        Tapjoy.earnCurrency(12);
        assertEquals(Arrays.asList("GetOfferwallEarn(12)"), told());
    }

    @Test
    public void balanceIsSpentAndPassed() {
        Tapjoy.earnCurrency(5);
        told();
        naomic.SetOfferwallBalance();
        // Spending drains the balance: 5 on the first call, 0 on the second.
        naomic.SetOfferwallBalance();
        assertEquals(Arrays.asList("GetOfferwallEarn(5)", "GetOfferwallEarn(0)"), told());
    }
}
