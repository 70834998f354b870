package com.tapsdk.antiaddictionui;

import java.util.Map;

/** Stand-in for the anti-addiction SDK's callback. */
public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> params);
}
