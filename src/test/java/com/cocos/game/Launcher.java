package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cocos.game.TapTapchannels.ads.TTAdManagerHolder;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as its launcher does and answers its dialogs, in one Robolectric test. */
final class Launcher {

    /** Starts the activity that the manifest's launch intent names. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Launches a new process of the app, agrees to the privacy policy if asked, and starts the
     * game activity that the gate starts. Ad SDK state is per process, so it is cleared first.
     */
    static AppActivity startGame() throws Exception {
        Field sInit = TTAdManagerHolder.class.getDeclaredField("sInit");
        sInit.setAccessible(true);
        sInit.setBoolean(null, false);
        TTAdManagerHolder.IsInit = false;
        Activity gate = launch();
        Intent next = shadowOf(gate).getNextStartedActivity();
        if (next == null) {
            click(AlertDialog.BUTTON_POSITIVE);
            next = shadowOf(gate).getNextStartedActivity();
        }
        return (AppActivity) start(next);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Clicks a button of the latest dialog and runs what that posts. */
    static void click(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
