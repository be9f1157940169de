// Stand-in for the carrier one-tap login SDK: time values, zero.
package com.mobile.auth.gatewayauth.utils;

public class b {
    public static long a() {
        return 0;
    }

    public static long access$9700(long time) {
        return 0;
    }
}
