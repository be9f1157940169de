// Stand-in for the carrier one-tap login SDK: error messages, empty.
package com.mobile.auth.gatewayauth.utils;

public class ErrorMessageUtils {
    public static String build(String code, String msg) {
        return "";
    }
}
