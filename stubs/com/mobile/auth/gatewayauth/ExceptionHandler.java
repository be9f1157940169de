// Stand-in for the carrier one-tap login SDK: errors are dropped.
package com.mobile.auth.gatewayauth;

public class ExceptionHandler {
    public static void handle(Throwable e) {
    }
}
