/*
 * Drives TapTap login and the anti-addiction (real-name and play-time) check through static calls
 * on the login and anti-addiction SDKs, all bound to AppActivity._activity. taptapInitOnly is the
 * entry point: it initializes login for the CN region, checks for a stored authorization, then
 * initializes the anti-addiction UI. A valid stored profile leads straight to anti-addiction
 * startup with the player's openid. Otherwise the interactive login flow starts, and a successful
 * login leads to the same startup. The anti-addiction callback then lets the player enter the game
 * on success, or restarts startup when the real-name window is closed.
 */
package com.cocos.game.TapTapchannels;

import android.util.Log;

import com.cocos.game.AppActivity;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.LoginSdkConfig;
import com.taptap.sdk.Profile;
import com.taptap.sdk.RegionType;
import com.taptap.sdk.TapLoginHelper;
import com.taptap.sdk.net.Api;

import java.util.Map;

public class TapTapManager {
    public static void checktaptapLogin(){ //检测taptap中授权保存信息
        TapLoginHelper.getCurrentAccessToken();
        TapLoginHelper.getCurrentProfile();
        // The profile fetch is asynchronous: success means the stored token is still usable, and
        // any error, including having no stored token, falls back to an interactive login.
        TapLoginHelper.fetchProfileForCurrentAccessToken(new Api.ApiCallback<Profile>() {
            @Override
            public void onSuccess(Profile profile) {
                Log.d("TapTap","taptap登录onSuccess");
                taptapAntiAddictionTapLogin();//授权成功，去防沉迷
            }

            @Override
            public void onError(Throwable error) {
                Log.d("TapTap","taptap登录error"+error);
                taptapLoginOnly();//没授权，去授权
            }
        });
    }
    //实名认证
    public static void taptapAntiAddictionInit(){
        Log.d("TapTap","实名认证");
        AntiAddictionFunctionConfig settings = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(true)   //是否进行充值金额限制
                .enableOnLineTimeLimit(true) //是否进行在线时长限制
                .showSwitchAccount(false)    //是否需要切换账号按钮，取决于游戏是否有相关的功能
                .build();
        AntiAddictionUIKit.init(AppActivity._activity,AppConfig.TapTapClientId,settings,new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> params) {
                Log.d("TapTap-AntiAddiction","code:" + code);
                // Only codes 500 and 9002 trigger further action; every other listed or unlisted
                // code is only logged.
                switch (code) {
                    case 500://登陆成功
                        Log.d("TapTap-AntiAddiction","防沉迷登陆成功");
                        AntiAddictionUIKit.enterGame();//进入游戏核心玩法
                        break;
                    case 1000://防沉迷的登出行为
                        Log.d("TapTap-AntiAddiction","防沉迷的登出");
                        break;
                    case 1001://防沉迷实名认证过程中点击切换账号按钮
                        Log.d("TapTap-AntiAddiction","防沉迷实名认证过程中点击切换账号按钮");
                        break;
                    case 9002://防沉迷实名认证过程中点击关闭实名窗
                        Log.d("TapTap-AntiAddiction","防沉迷实名认证过程中点击关闭实名窗");
                        // Closing the real-name window calls startup again, so the player cannot
                        // get past the check by dismissing it.
                        taptapAntiAddictionTapLogin();
                        break;
                    case 1095://防沉迷未成年允许游戏弹窗
                        Log.d("TapTap-AntiAddiction","防沉迷未成年允许游戏弹窗");
                        break;
                    case 1030://防沉迷未成年玩家无法进行游戏
                        Log.d("TapTap-AntiAddiction","防沉迷未成年玩家无法进行游戏");
                        break;

                }
            }
        });
    }


    //防沉迷taptap登录
    public static void taptapAntiAddictionTapLogin() {
        Log.d("TapTap", "防沉迷登录");
        TapLoginHelper.getCurrentAccessToken().toJsonString();
        // Dereferences the current access token and profile, so this must only run after a
        // successful login or profile fetch.
        String openId = TapLoginHelper.getCurrentProfile().getOpenid();
        AntiAddictionUIKit.startup(AppActivity._activity, true, openId);//防沉迷系统开启
    }

    //初始化taptap登录
    public static void taptapInitOnly() {
        Log.d("TapTap", "taptap登录初始化");
        boolean enableTapDB = true;
        boolean useLoginLimit = true;
        LoginSdkConfig config = new LoginSdkConfig(useLoginLimit, enableTapDB, RegionType.CN);
        TapLoginHelper.init(AppActivity._activity.getApplicationContext(), AppConfig.TapTapClientId, config);
        // checktaptapLogin only starts an asynchronous fetch, so anti-addiction init here runs
        // without waiting for that fetch's result.
        checktaptapLogin();
        taptapAntiAddictionInit();
    }

    //taptap获取授权，授权成功后使用获取到的信息登录防沉迷
    public static void taptapLoginOnly() {
        Log.d("TapTap", "taptap登录");
        // A new callback is registered on every call, just before the login UI is started with the
        // public_profile scope.
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.d("TapTap", "TapTap authorization succeed");
                String tapOpenID = TapLoginHelper.getCurrentProfile().getOpenid();
                Log.d("TapTap", "tapOpenID：" + tapOpenID);
                taptapAntiAddictionTapLogin();
            }

            @Override
            public void onLoginCancel() {
                Log.d("TapTap", "TapTap authorization cancelled");
                // Cancelling re-enters this method, so the login UI reopens until the player
                // authorizes; a login error only logs and ends the flow.
                taptapLoginOnly();//授权取消，重新拉起授权
            }

            @Override
            public void onLoginError(AccountGlobalError error) {
                Log.d("TapTap", "TapTap authorization failed. cause: " + error.getMessage());
            }

        });

        TapLoginHelper.startTapLogin(AppActivity._activity, "public_profile");
    }

}
