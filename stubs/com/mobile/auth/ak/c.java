// Stand-in for the carrier one-tap login SDK: a task runner base, which runs nothing.
package com.mobile.auth.ak;

public abstract class c<T> {
    public c(a<T> callback, h<T> task, com.mobile.auth.al.c thread, com.mobile.auth.al.b reuse, com.mobile.auth.al.a mode, long timeout, Class<T> resultClass) {
    }

    protected abstract String a();
}
