// Stand-in for the carrier one-tap login SDK: message joining, empty.
package com.mobile.auth.gatewayauth.utils;

public class MessageUtils {
    public static String join(String... parts) {
        return "";
    }
}
