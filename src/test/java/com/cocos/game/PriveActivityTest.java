/*
 * Tests the privacy gate that the launch intent opens. Refusing its dialog kills the process,
 * stores nothing and starts nothing, so the next launch shows a new dialog. Agreeing stores isOK
 * as true in the spUtils preferences and starts AppActivity, and later launches start it with no
 * dialog.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PriveActivityTest {

    /**
     * These are the preferences file and key the gate is expected to use; Robolectric gives each
     * test a fresh application, so the store starts empty.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    @Test
    public void refusingEndsTheProcessAndTheNextLaunchAsksAgain() throws Exception {
        Activity gate = Launcher.launch();
        AlertDialog first = Launcher.dialog();
        assertTrue(first.isShowing());

        Launcher.click(AlertDialog.BUTTON_NEGATIVE);
        // ShadowProcess records the kill instead of ending the test's own process, so the test can
        // go on to launch again.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(prefs().contains("isOK"));
        assertNull(shadowOf(gate).getNextStartedActivity());

        Launcher.launch();
        // A different dialog object proves the second launch asked again, rather than the old
        // dialog still being the latest.
        assertNotSame(first, Launcher.dialog());
        assertTrue(Launcher.dialog().isShowing());
    }

    @Test
    public void agreeingStartsTheGameAndLaterLaunchesSkipTheDialog() throws Exception {
        Activity gate = Launcher.launch();
        Launcher.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("isOK", false));
        assertEquals(AppActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        // The count of shown dialogs is compared because getLatestAlertDialog would still return
        // the first dialog even if the second launch showed none.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity again = Launcher.launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(AppActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
