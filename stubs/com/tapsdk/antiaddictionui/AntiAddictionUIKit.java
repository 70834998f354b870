package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.Collections;

/**
 * Stand-in for the anti-addiction UI SDK, a real-name service that is not here. Its real-name
 * window is a dialog that shows the user identifier: 认证 answers code 500, 关闭 answers 9002.
 */
public class AntiAddictionUIKit {
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config,
                            AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userIdentifier) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("实名认证")
                .setMessage("用户：" + userIdentifier)
                .setPositiveButton("认证", (dialog, which) -> callback.onCallback(500, Collections.emptyMap()))
                .setNegativeButton("关闭", (dialog, which) -> callback.onCallback(9002, Collections.emptyMap()))
                .show();
    }

    public static void enterGame() {
        Log.i("AntiAddiction", "enterGame: the game's core play started");
    }
}
