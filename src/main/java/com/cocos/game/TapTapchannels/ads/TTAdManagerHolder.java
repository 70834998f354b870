/*
 * Initializes the ad SDK once per process and asks for the runtime permissions it uses, all
 * through the static AppActivity._activity. Init builds the SDK config from AppConfig and starts
 * an asynchronous init. The result arrives in a callback that sets IsInit, which
 * RewardVideoActivity.loadAd checks before any load. requestPermission is the permission entry
 * point and hands off to RequestPermission only when fine location is not granted.
 */
package com.cocos.game.TapTapchannels.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.game.AppActivity;
import com.cocos.game.TapTapchannels.AppConfig;

public class TTAdManagerHolder {

    /**
     * sInit records that init was started and IsInit that it succeeded; the two differ while init
     * is pending and after a failure.
     */
    private static boolean sInit;
    public static boolean IsInit;

    public static boolean GetInit() {
        return IsInit;
    }

    public static void Init() {
        doInit(AppActivity._activity);
    }

    private static TTAdConfig buildConfig(Context context) {

        return new TTAdConfig.Builder()

                .appId(AppConfig.APPID)

                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView

                .appName(AppConfig.APPName)

                .titleBarTheme(1)

                .allowShowNotify(true) //是否允许sdk展示通知栏提示

                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用

                .directDownloadNetworkType(4)

                .supportMultiProcess(true)//是否支持多进程

                .asyncInit(true) //异步初始化

                .build();
    }

    public static void RequestPermission() {
        try {
            String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

            if (ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Requests all six listed permissions at once with request code 1; the result is
                // delivered to the activity and is not handled here.
                ActivityCompat.requestPermissions(AppActivity._activity, permission, 1);
            } else {
                Toast.makeText(AppActivity._activity, "成功", Toast.LENGTH_SHORT).show();
                Log.e("权限获取", "权限获取222");
                Toast.makeText(AppActivity._activity, "权限获取222", Toast.LENGTH_SHORT).show();
            }

            // Independent of the first check, this only logs and shows a toast when fine location
            // is already granted.
            if (ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.e("权限获取", "权限获取");
                Toast.makeText(AppActivity._activity, "权限获取", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception is only printed, so a failure here never propagates to the caller.
            e.printStackTrace();
        }
    }

    private static void doInit(Context context) {
        Log.e("穿山甲", "doInit" + sInit);
        // sInit is set right after TTAdSdk.init is called, not in the callback, so a failed init
        // is never retried in this process and IsInit stays false; loadAd then returns early every
        // time.
        if (!sInit) {
            TTAdSdk.init(AppActivity._activity, buildConfig(AppActivity._activity), new TTAdSdk.InitCallback() {

                @Override

                public void success() {

                    Log.i("穿山甲", "doInit success: " + TTAdSdk.isInitSuccess());

                    IsInit = true;

                    Toast.makeText(AppActivity._activity, "穿山甲sdk初始化成功", Toast.LENGTH_SHORT).show();

                }

                @Override

                public void fail(int code, String msg) {

                    Log.i("穿山甲", "doInit fail:  code = " + code + " msg = " + msg);

                    IsInit = false;

                    Toast.makeText(AppActivity._activity, "穿山甲sdk初始化失败", Toast.LENGTH_SHORT).show();

                }

            });

            sInit = true;

        }
    }


    public static TTAdManager get() {
        // Returns the SDK's ad manager directly without checking IsInit first.
        return TTAdSdk.getAdManager();
    }

    public static void requestPermission() {

        Log.e("权限获取", "requestPermission");

        //未获得定位权限时申请运行时权限

        if (ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            RequestPermission();

        } else {

            Log.e("权限获取", "权限获取");
        }
    }
}
