package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.cocos.game.TapTapchannels.TapTapManager;
import com.cocos.game.TapTapchannels.ads.TTAdManagerHolder;

/**
 * The game activity that PriveActivity starts. The game engine is not part of this layer: onCreate
 * joins the ad SDK, the runtime permissions and the TapTap login with its anti-addiction check.
 */
public class AppActivity extends Activity {

    public static AppActivity _activity;
    public static TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every part reads _activity, and RewardVideoActivity copies mTTAdNative when first loaded.
        _activity = this;
        TTAdManagerHolder.Init();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.requestPermission();
        TapTapManager.taptapInitOnly();
    }
}
