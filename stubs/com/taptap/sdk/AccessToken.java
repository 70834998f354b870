package com.taptap.sdk;

import java.util.Collections;

import org.json.JSONObject;

/** Stand-in for the TapTap login SDK's access token: the token that an authorization gave. */
public class AccessToken {
    private final String accessToken;

    AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String toJsonString() {
        return new JSONObject(Collections.singletonMap("access_token", accessToken)).toString();
    }
}
