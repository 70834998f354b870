package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge. The game's script is not here, so the script
 * that it would run is written to the log under the tag "CocosScript".
 */
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosScript", script);
    }
}
