// Stand-in for the carrier one-tap login SDK: a key, empty.
package com.unicom.xiaowo.login.a;

public class a {
    public static String a() {
        return "";
    }
}
