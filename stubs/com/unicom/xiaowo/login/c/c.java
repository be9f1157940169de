// Stand-in for the carrier one-tap login SDK: the result callback.
package com.unicom.xiaowo.login.c;

public interface c {
    void a(int code, String result);
}
