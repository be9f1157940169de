// Stand-in for the LogUtils library (com.apkfuns.logutils): error logging to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }
}
