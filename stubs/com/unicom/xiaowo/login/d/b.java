// Stand-in for the carrier one-tap login SDK: client values, empty.
package com.unicom.xiaowo.login.d;

public class b {
    public static String e() {
        return "";
    }

    public static String f() {
        return "";
    }

    public static void a(String key) {
    }
}
