/*
 * Static configuration read by the TapTap login and anti-addiction code and by the rewarded-video
 * ad setup.
 */
package com.cocos.game.TapTapchannels;

public class AppConfig {
    //TapTap参数填入处
    public static String TapTapClientId="";
    public static String TapTapClientToken="";
    public static String TapTapServerSecret="";

    ///穿山甲参数填入处
    public static String APPName = "神奇消消乐";
    public static String APPID = "YOUR_PANGLE_APP_ID";
    public static String RewardVideoId = "YOUR_REWARD_VIDEO_CODE_ID";
}
