package com.taptap.sdk;

/** Stand-in for the TapTap login SDK's settings; the stand-in reads none of them. */
public class LoginSdkConfig {
    public LoginSdkConfig(boolean useLoginLimit, boolean enableTapDB, RegionType regionType) {
    }
}
