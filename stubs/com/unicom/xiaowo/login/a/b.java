// Stand-in for the carrier one-tap login SDK: an encoding, empty.
package com.unicom.xiaowo.login.a;

public class b {
    public static String a(byte[] data) {
        return "";
    }
}
