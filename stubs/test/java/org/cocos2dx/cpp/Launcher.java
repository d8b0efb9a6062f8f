// Stand-in for the device and the game: starts naomic under Robolectric as Android would, with the Play Store's
// billing service stand-in to bind and a device id, then reads the game's calls from standard input, one a line,
// "<public static method of naomic> [argument]" (for example "OnRequest 3" or "OnShowBanner 0"), makes each call
// and lets the main looper run; what the game is told is printed as "game told: ...". At the end of the input it
// pauses, stops and destroys the activity.
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;

import com.android.vending.billing.PlayStoreBillingService;
import com.norsalio.defenseheroes.naomic;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(Request.method(Launcher.class, "run"));
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id is random on each run, where a device keeps its id across launches.
        ActivityController<naomic> controller = start(new PlayStoreBillingService(app),
                UUID.randomUUID().toString().replace("-", "").substring(0, 16));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split("\\s+", 2);
            if (words[0].isEmpty()) continue;
            call(words[0], words.length > 1 ? words[1] : null);
            // Only work already due runs, as the looper clock is not advanced, so delayed posts
            // keep waiting, unlike on a device where time passes.
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause().stop().destroy();
    }

    /** Starts naomic as Android does on a device with this id, whose Play Store binds to this billing service. */
    public static ActivityController<naomic> start(PlayStoreBillingService store, String deviceId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        return Robolectric.buildActivity(naomic.class).setup();
    }

    private static void call(String name, String argument) throws IllegalAccessException {
        for (Method method : naomic.class.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())
                    || parameters.length != (argument == null ? 0 : 1)) continue;
            try {
                if (argument == null) method.invoke(null);
                else method.invoke(null, parameters[0] == int.class ? (Object) Integer.valueOf(argument) : argument);
            } catch (InvocationTargetException e) {
                System.out.println(name + " failed: " + e.getCause());
            } catch (NumberFormatException e) {
                System.out.println(name + " takes a number");
            }
            return;
        }
        System.out.println("no call " + name + (argument == null ? "" : " with an argument"));
    }
}
