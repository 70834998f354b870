/*
 * Tests the rewarded-video path through the ad stubs: the ad SDK starts once per process, a failed
 * start loads no ad, and each way a video ends sends its script calls to the game. Those calls are
 * read back from the log, where the bridge stub writes them under the tag CocosScript.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.cocos.game.TapTapchannels.AppConfig;
import com.cocos.game.TapTapchannels.ads.RewardVideoActivity;
import com.cocos.game.TapTapchannels.ads.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * APPID is a mutable static shared by every test in the run, so its value is saved here and
     * put back after each test; an empty id makes the stub TTAdSdk fail its init.
     */
    private final String appId = AppConfig.APPID;

    @After
    public void restoreAppId() {
        AppConfig.APPID = appId;
    }

    @Test
    public void adSdkStartsOnlyOncePerProcess() throws Exception {
        Launcher.startGame();
        assertTrue(TTAdManagerHolder.GetInit());

        // After a successful start, a second Init with an empty id must not start the SDK again;
        // if the stub's init ran, it would post a failure.
        AppConfig.APPID = "";
        TTAdManagerHolder.Init();
        // Runs any init answer the stub posted to the main looper before the flag is checked.
        Launcher.idle();
        assertTrue(TTAdManagerHolder.GetInit());
    }

    @Test
    public void failedInitLoadsNoAd() throws Exception {
        AppConfig.APPID = "";
        Launcher.startGame();
        assertFalse(TTAdManagerHolder.IsInit);

        // The stub's video player is a dialog, so an unchanged dialog count means loadAd showed no
        // ad.
        int shown = ShadowDialog.getShownDialogs().size();
        RewardVideoActivity.loadAd();
        Launcher.idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachVideoTellsTheScriptHowItEnded() throws Exception {
        Launcher.startGame();
        // Each loadAd is followed by idle so that the posted load answer runs and the ad's dialog
        // shows before a button is clicked.
        RewardVideoActivity.loadAd();
        Launcher.idle();
        Launcher.click(AlertDialog.BUTTON_POSITIVE);
        RewardVideoActivity.loadAd();
        Launcher.idle();
        Launcher.click(AlertDialog.BUTTON_NEGATIVE);
        RewardVideoActivity.loadAd();
        Launcher.idle();
        Launcher.click(AlertDialog.BUTTON_NEUTRAL);

        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosScript")) {
            scripts.add(item.msg);
        }
        // 看完 gives finish then Close, 跳过 gives only Close, and 出错 gives Error then Close: four
        // scripts for three videos, in this order.
        assertEquals(Arrays.asList("window.xv.listener_Video_finish();", "window.xv.listener_Video_Close();",
                "window.xv.listener_Video_Error();", "window.xv.listener_Video_Close();"), scripts);
    }
}
