/* Stand-in for the Tapdaq mediation SDK (an ad service, not rebuilt): written from how this app and its adapters call it. */
package com.tapdaq.sdk.helpers;

import android.util.Log;

public class TLog {
    private static final String TAG = "Tapdaq";

    public static boolean isDebugEnabled() {
        return false;
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable error) {
        Log.e(TAG, "error", error);
    }
}
