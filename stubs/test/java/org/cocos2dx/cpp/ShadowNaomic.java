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

    private static void tell(String method, Object argument) {
        String call = method + "(" + argument + ")";
        told.add(call);
        System.out.println("game told: " + call);
    }

    @Implementation public static void Purchases(int go) { tell("Purchases", go); }
    @Implementation public static void PurchasesMessage(int go) { tell("PurchasesMessage", go); }
    @Implementation public static void SetVideoUse(int go) { tell("SetVideoUse", go); }
    @Implementation public static void SetVideoCompleted(int gogo) { tell("SetVideoCompleted", gogo); }
    @Implementation public static void SetFullRewardUse(int go) { tell("SetFullRewardUse", go); }
    @Implementation public static void SetFullRewardCompleted(int gogo) { tell("SetFullRewardCompleted", gogo); }
    @Implementation public static void SetOfferwallUse(int go) { tell("SetOfferwallUse", go); }
    @Implementation public static void OnContentShow(int gogo) { tell("OnContentShow", gogo); }
    @Implementation public static void OnContentDismiss(int gogo) { tell("OnContentDismiss", gogo); }
    @Implementation public static void GetOfferwallEarn(int gogog) { tell("GetOfferwallEarn", gogog); }
    @Implementation public static void GetUUID(String gogog) { tell("GetUUID", gogog); }
    @Implementation public static void GetLanguage(String gogog) { tell("GetLanguage", gogog); }
}
