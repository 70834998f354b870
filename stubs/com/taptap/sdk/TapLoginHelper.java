/*
 * init keeps only the context and ignores the client id and config that the SDK uses; store()
 * reads that context, so init must come first.
 */
package com.taptap.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.taptap.sdk.net.Api;

import java.util.UUID;

/**
 * Stand-in for the TapTap login SDK, a sign-in service that is not here. The current authorization
 * (open id and token) is kept in the app's SharedPreferences, and TapTap's authorization page is a
 * dialog. Answers that the SDK gets over the network are posted to the main looper.
 */
public class TapLoginHelper {
    private static Context context;
    private static TapLoginResultCallback loginCallback;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context appContext, String clientId, LoginSdkConfig config) {
        context = appContext;
    }

    private static SharedPreferences store() {
        return context.getSharedPreferences("tap_login", Context.MODE_PRIVATE);
    }

    public static AccessToken getCurrentAccessToken() {
        String token = store().getString("token", null);
        return token == null ? null : new AccessToken(token);
    }

    public static Profile getCurrentProfile() {
        String openid = store().getString("openid", null);
        return openid == null ? null : new Profile(openid);
    }

    public static void fetchProfileForCurrentAccessToken(Api.ApiCallback<Profile> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Profile profile = getCurrentProfile();
            if (profile != null) {
                callback.onSuccess(profile);
            } else {
                callback.onError(new IllegalStateException("no authorization is stored"));
            }
        });
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    public static void startTapLogin(Activity activity, String... scopes) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("TapTap 授权")
                .setMessage("授权范围：" + String.join(", ", scopes))
                .setPositiveButton("授权", (dialog, which) -> {
                    // Each authorization creates a new random open id, unlike TapTap, which gives
                    // the same user the same open id each time.
                    String token = UUID.randomUUID().toString();
                    store().edit()
                            .putString("openid", UUID.randomUUID().toString())
                            .putString("token", token)
                            .commit();
                    loginCallback.onLoginSuccess(new AccessToken(token));
                })
                .setNegativeButton("取消", (dialog, which) -> loginCallback.onLoginCancel())
                .show();
    }
}
