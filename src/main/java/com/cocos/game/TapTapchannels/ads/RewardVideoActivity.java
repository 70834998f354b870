/*
 * Loads and plays a rewarded video through the ad SDK and reports the outcome to the game's
 * JavaScript side. loadAd does nothing until TTAdManagerHolder has reported a successful SDK init.
 * Once init has succeeded, it resets the load and reward state, requests a preloaded vertical ad
 * for AppConfig.RewardVideoId, stores the loaded ad and attaches its listeners. As soon as the
 * ad's video is cached, showAds plays it on the UI thread. When the player closes the ad, the game
 * is told either that the video finished or that it was closed early, depending on the reward
 * verification received during playback.
 */
package com.cocos.game.TapTapchannels.ads;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.game.AppActivity;
import com.cocos.game.TapTapchannels.AppConfig;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class RewardVideoActivity {

    public static RewardVideoActivity _activity = null;
    public static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Copied once when this class is first initialized, so AppActivity.mTTAdNative must already be
     * set before any member of this class is first used; a later change to that field is not seen
     * here.
     */
    public static TTAdNative mTTAdNative = AppActivity.mTTAdNative;
    /**
     * loadAd sets this to 0 and the cached callbacks set it to 1. videoloadstate returns it.
     */
    public static int isloaded = 0;
    public static String TTstate;
    /**
     * Reward result for the ad being played: reset by loadAd, set by onRewardVerify and read in
     * onAdClose to choose the JavaScript callback.
     */
    private static boolean mRewardVerify;
    public static boolean rewardVerifya;
    private static boolean mHasShowDownloadActive = false;

    public static boolean mIsLoaded;

    public static void loadAd() {
        Log.e("穿山甲", "TTAdManagerHolder.IsInit:" + TTAdManagerHolder.IsInit);
        if (!TTAdManagerHolder.IsInit) {
            return;
        }

        // Resetting before the request means a failed load leaves the state at 0, since onError
        // changes no field and sends nothing to JavaScript.
        isloaded = 0;

        mRewardVerify = false;

        Log.e("穿山甲", "穿山甲加载广告" + "loadAd");
        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId(AppConfig.RewardVideoId)

                //个性化模板广告需要传入期望广告view的宽、高，单位dp
                .setExpressViewAcceptedSize(500, 500)

                //用来标注用户的唯一Id，非必填
                .setUserID("user123")

                //用户透传的信息，非必填
                .setMediaExtra("media_extra")

                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // The load is asynchronous; the ad object arrives in onRewardVideoAdLoad, and playback
        // starts only from the cached callback that carries an ad.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("穿山甲", "onError Callback --> " + "onError: " + code + ", " + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

                Log.e("穿山甲", "onRewardVideoCached Callback --> " + "onRewardVideoCached");
                // The no-argument cached callback only marks the ad as ready and does not start
                // playback.
                mIsLoaded = true;
                isloaded = 1;

            }

            //视频广告缓存完毕后直接播放
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e("穿山甲", "onRewardVideoCached Callback --> " + "onRewardVideoCached");
                mIsLoaded = true;
                isloaded = 1;
                // Playback starts as soon as caching finishes, so each loadAd call leads to a show
                // rather than keeping the ad for later; showAds plays mttRewardVideoAd, the object
                // stored in onRewardVideoAdLoad, not the ad passed in here.
                showAds();


            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                Log.e("穿山甲", "onRewardVideoAdLoad Callback --> " + "onRewardVideoAdLoad");

                mIsLoaded = false;

                // Kept for showAds, which clears it once shown, so each loaded ad plays at most
                // once.
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override

                    public void onAdShow() {

                        Log.d("穿山甲", "onAdShow Callback --> " + "rewardVideoAd show");

                    }

                    @Override

                    public void onAdVideoBarClick() {

                        Log.d("穿山甲", "onAdVideoBarClick Callback --> " + "rewardVideoAd bar click");

                    }

                    @Override

                    public void onAdClose() {

                        Log.d("穿山甲", "onAdClose Callback --> " + "rewardVideoAd close");

                        // A close with a verified reward calls listener_Video_finish, and any
                        // other close calls listener_Video_Close; if onRewardVerify never ran with
                        // true since the last loadAd, the flag is still false from loadAd and a
                        // close is reported.
                        if (mRewardVerify) {

                            // JavaScript is evaluated through CocosHelper.runOnGameThread, so the
                            // call runs on the game thread and not on the SDK callback's thread.
                            CocosHelper.runOnGameThread(new Runnable() {

                                @Override

                                public void run() {

                                    CocosJavascriptJavaBridge.evalString("window.xv.listener_Video_finish();");
                                }
                            });

                        } else {

                            CocosHelper.runOnGameThread(new Runnable() {

                                @Override

                                public void run() {

                                    CocosJavascriptJavaBridge.evalString("window.xv.listener_Video_Close();");

                                }
                            });

                        }
                    }

                    //视频播放完成回调

                    @Override

                    public void onVideoComplete() {

                        Log.d("穿山甲", "onVideoComplete Callback --> " + "rewardVideoAd complete");

                    }

                    @Override

                    public void onVideoError() {

                        Log.e("穿山甲", "onVideoError Callback --> " + "rewardVideoAd error");

                        // A playback error is sent to JavaScript as listener_Video_Error,
                        // separately from any close callback.
                        CocosHelper.runOnGameThread(new Runnable() {

                            @Override

                            public void run() {

                                CocosJavascriptJavaBridge.evalString("window.xv.listener_Video_Error();");

                            }
                        });

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称

                    @Override

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode +

                                " errorMsg:" + errorMsg;

                        Log.e("穿山甲", "onRewardVerify Callback --> " + logString);

                        // Only the last verification value counts, so a later false overwrites an
                        // earlier true.
                        mRewardVerify = rewardVerify;

                    }

                    @Override

                    public void onSkippedVideo() {

                        Log.e("穿山甲", "onSkippedVideo Callback --> " + "rewardVideoAd has onSkippedVideo");

                    }

                    @Override

                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                });

                // Listener for the play-again video. It only logs, and its reward verification
                // does not touch mRewardVerify, so it never changes which callback the main
                // listener's close sends.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override

                    public void onAdShow() {

                        Log.d("穿山甲", "onAdShow Callback --> " + "rewardPlayAgain show");

                    }

                    @Override

                    public void onAdVideoBarClick() {

                        Log.d("穿山甲", "onAdVideoBarClick Callback --> " + "rewardPlayAgain bar click");

                    }

                    @Override

                    public void onAdClose() {

                        Log.d("穿山甲", "onAdClose Callback --> " + "rewardPlayAgain close");

                    }

                    //视频播放完成回调

                    @Override

                    public void onVideoComplete() {

                        Log.d("穿山甲", "onVideoComplete Callback --> " + "rewardPlayAgain complete");

                    }

                    @Override

                    public void onVideoError() {

                        Log.e("穿山甲", "onVideoError Callback --> " + "rewardPlayAgain error");

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称

                    @Override

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode +

                                " errorMsg:" + errorMsg;

                        Log.e("穿山甲", "Callback --> " + logString);

                    }

                    @Override

                    public void onSkippedVideo() {

                        Log.e("穿山甲", "Callback --> " + "rewardPlayAgain has onSkippedVideo");

                    }

                    @Override

                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                });

                //下载监听器，广告为app类型时回调下载状态

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override

                    public void onIdle() {

                        // Download callbacks only log and toggle mHasShowDownloadActive; no
                        // download state is passed to JavaScript.
                        mHasShowDownloadActive = false;

                    }

                    @Override

                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        Log.d("穿山甲", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {

                            mHasShowDownloadActive = true;

                        }

                    }

                    @Override

                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        Log.d("穿山甲", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override

                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        Log.d("穿山甲", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override

                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        Log.d("穿山甲", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override

                    public void onInstalled(String fileName, String appName) {

                        Log.d("穿山甲", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                    }

                });

            }
        });

    }

    private static void sendReward() {

        CocosHelper.runOnGameThread(new Runnable() {

            @Override

            public void run() {

                CocosJavascriptJavaBridge.evalString("window.xv.listener_Video_finish();");

            }
        });
    }

    private static void showAds() {

        // With no stored ad, for example when it was already shown and cleared, only a log line is
        // written and nothing is played.
        if (mttRewardVideoAd != null) {

            rewardVerifya = false;

            AppActivity._activity.runOnUiThread(new Runnable() {

                @Override

                public void run() {

                    // Showing needs the UI thread and the activity, so the call is posted there
                    // from the SDK callback.
                    mttRewardVideoAd.showRewardVideoAd(AppActivity._activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

                    // Clearing the reference after showing means a second showAds without a new
                    // loadAd only logs.
                    mttRewardVideoAd = null;

                    Log.e("穿山甲", "mttRewardVideoAd不为空，开始播放");
                }
            });

        } else {

            Log.e("穿山甲", "mttRewardVideoAd为空");
        }
    }

    /**
     * Polling read of the load state set by loadAd and the cache callbacks; it stays 1 after the
     * ad is shown, so it does not tell whether the ad was already played.
     */
    public static int videoloadstate() {
        return isloaded;


    }


}
