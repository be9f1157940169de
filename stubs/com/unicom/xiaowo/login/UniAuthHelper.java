// Stand-in for the carrier one-tap login SDK: logging, dropped.
package com.unicom.xiaowo.login;

public class UniAuthHelper {
    public static void info(String message) {
    }

    public static void error(String message, Throwable e) {
    }
}
