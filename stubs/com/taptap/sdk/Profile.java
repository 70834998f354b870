package com.taptap.sdk;

/** Stand-in for the TapTap login SDK's profile of the authorized user. */
public class Profile {
    private final String openid;

    Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
