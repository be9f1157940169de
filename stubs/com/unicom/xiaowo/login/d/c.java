// Stand-in for the carrier one-tap login SDK: device values, empty.
package com.unicom.xiaowo.login.d;

import android.content.Context;

public class c {
    public static String c(Context context, String packageName) {
        return "";
    }

    public static String c(Context context) {
        return "";
    }

    public static String d(String key) {
        return "";
    }

    public static String a(String text) {
        return "";
    }

    public static String a(String text, String key) {
        return "";
    }

    public static int b(Context context) {
        return 0;
    }
}
