/*
 * Each button fires its whole callback sequence at once, without the playback time between
 * onAdShow and onAdClose that the SDK's player has.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's rewarded video. The player is a dialog: 看完 plays to the end and
 * verifies the reward, 跳过 skips, 出错 fails; each then closes the ad. Play-again and download
 * listeners are kept, never called.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private RewardAdInteractionListener playAgainListener;
    private TTAppDownloadListener downloadListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        playAgainListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("激励视频")
                .setMessage(scene + " " + sceneName)
                .setPositiveButton("看完", (d, which) -> {
                    listener.onVideoComplete();
                    // The reward is fixed at amount 1 with an empty name, not the reward set up
                    // for the ad.
                    listener.onRewardVerify(true, 1, "", 0, "");
                    listener.onAdClose();
                })
                .setNegativeButton("跳过", (d, which) -> {
                    listener.onSkippedVideo();
                    listener.onAdClose();
                })
                .setNeutralButton("出错", (d, which) -> {
                    listener.onVideoError();
                    listener.onAdClose();
                })
                .create();
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.show();
    }
}
