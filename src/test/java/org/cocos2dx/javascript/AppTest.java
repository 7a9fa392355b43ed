/*
 * Shared base for the Robolectric tests. startApp launches AppActivity from the package's launcher
 * intent, so the manifest's launcher entry is exercised too. The stubbed bridge logs each script
 * under its tag, so gameCalls lists, in order, what reached the script. logs lists the app's own
 * lines under AppConfig.TAG.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as the launcher does and reads what reaches the game script. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(AppConfig.GamePackageName);
        // setup runs create, start and resume and makes the activity visible, so onCreate's views
        // and SDK start are in place.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock and runs the tasks that fall due; idle(0) runs only
        // tasks already due, so SDK delays need CONFIG_DELAY_MS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static List<String> gameCalls() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    protected static List<String> logs() {
        return ShadowLog.getLogsForTag(AppConfig.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    protected static RelativeLayout bannerContainer(AppActivity app) {
        // Child 1 of the content view, after the game view; this relies on onCreate adding nothing
        // else before the container.
        return (RelativeLayout) app.<ViewGroup>findViewById(android.R.id.content).getChildAt(1);
    }
}
