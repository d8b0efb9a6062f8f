// Stand-in for the game's native library libcocos2dcpp (the Cocos2d-x engine and the game's C++), which is not
// built here: a Robolectric shadow of naomic that takes its twelve native calls, records what the game is told
// and prints it.
package org.cocos2dx.cpp;

import com.norsalio.defenseheroes.naomic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(naomic.class)
public class ShadowNaomic extends ShadowActivity {

    /** What the game has been told, in order, each as "Method(argument)". */
    public static final List<String> told = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Each native call only records and prints its argument, so nothing reaches the game's C++ or
     * calls back into Java.
     */
    private static void tell(String method, Object argument) {
        String call = method + "(" + argument + ")";
        told.add(call);
        System.out.println("game told: " + call);
    }

    @Implementation public static void Purchases(int item) { tell("Purchases", item); }
    @Implementation public static void PurchasesMessage(int message) { tell("PurchasesMessage", message); }
    @Implementation public static void SetVideoUse(int use) { tell("SetVideoUse", use); }
    @Implementation public static void SetVideoCompleted(int completed) { tell("SetVideoCompleted", completed); }
    @Implementation public static void SetFullRewardUse(int use) { tell("SetFullRewardUse", use); }
    @Implementation public static void SetFullRewardCompleted(int completed) { tell("SetFullRewardCompleted", completed); }
    @Implementation public static void SetOfferwallUse(int use) { tell("SetOfferwallUse", use); }
    @Implementation public static void OnContentShow(int shown) { tell("OnContentShow", shown); }
    @Implementation public static void OnContentDismiss(int dismissed) { tell("OnContentDismiss", dismissed); }
    @Implementation public static void GetOfferwallEarn(int amount) { tell("GetOfferwallEarn", amount); }
    @Implementation public static void GetUUID(String uuid) { tell("GetUUID", uuid); }
    @Implementation public static void GetLanguage(String language) { tell("GetLanguage", language); }
}
