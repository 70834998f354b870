/*
 * Tests the TapTap login and real-name steps that begin when the game starts. Cancelling login
 * asks again, and an authorization is remembered on the next start. The real-name window keeps
 * reopening until the user verifies, and verifying enters the game exactly once.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.taptap.sdk.TapLoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TapTapManagerTest {

    @Test
    public void loginAsksUntilAuthorizedAndIsRememberedOnTheNextStart() throws Exception {
        Launcher.startGame();
        AlertDialog login = Launcher.dialog();
        // 取消 should bring up a new authorization dialog with the same scopes instead of ending the
        // login.
        Launcher.click(AlertDialog.BUTTON_NEGATIVE);
        assertNotSame(login, Launcher.dialog());
        assertTrue(Launcher.message().contains("public_profile"));

        Launcher.click(AlertDialog.BUTTON_POSITIVE);
        String openid = TapLoginHelper.getCurrentProfile().getOpenid();
        // The real-name dialog shows the stored open id as its user identifier.
        assertTrue(Launcher.message().contains(openid));

        int shown = ShadowDialog.getShownDialogs().size();
        // The second start finds the authorization stored in the stub's preferences, so it shows
        // exactly one dialog, the real-name one, and no login dialog.
        Launcher.startGame();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(Launcher.message().contains(openid));
    }

    @Test
    public void closingTheRealNameWindowAsksAgainAndVerifyingEntersTheGame() throws Exception {
        Launcher.startGame();
        Launcher.click(AlertDialog.BUTTON_POSITIVE);
        AlertDialog realName = Launcher.dialog();
        String message = Launcher.message();

        // 关闭 answers code 9002, after which the same message appears in a new dialog and no
        // enterGame has been logged.
        Launcher.click(AlertDialog.BUTTON_NEGATIVE);
        assertNotSame(realName, Launcher.dialog());
        assertEquals(message, Launcher.message());
        assertTrue(ShadowLog.getLogsForTag("AntiAddiction").isEmpty());

        Launcher.click(AlertDialog.BUTTON_POSITIVE);
        // 认证 answers code 500 and leads to exactly one enterGame log.
        assertEquals(1, ShadowLog.getLogsForTag("AntiAddiction").size());
    }
}
