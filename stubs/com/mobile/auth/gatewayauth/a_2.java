// Stand-in for the carrier one-tap login SDK: errors are dropped.
package com.mobile.auth.gatewayauth;

public class a_2 {
    public static void a(Throwable e) {
    }
}
