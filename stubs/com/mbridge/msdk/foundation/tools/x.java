package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/** Stand-in for the MBridge ad SDK's log helper: writes debug lines to the Android log. */
public class x {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
