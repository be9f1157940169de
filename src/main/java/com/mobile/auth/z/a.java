/*
 * Subclass of the generic com.mobile.auth.ak.c base, typed on com.mobile.auth.aa.c. It passes the
 * caller's callback, task, timeout and result class to the superclass with fixed THREAD, USE_PREV
 * and COVER options, and its a() returns this class's name.
 */
package com.mobile.auth.z;

import com.mobile.auth.ak.h;
import com.mobile.auth.gatewayauth.a_2;

public class a extends com.mobile.auth.ak.c<com.mobile.auth.aa.c> {
    private final static String a_5 = a.class.getName();

    public a(com.mobile.auth.ak.a<com.mobile.auth.aa.c> callback, h<com.mobile.auth.aa.c> task, long timeout, Class<com.mobile.auth.aa.c> tClass) {
        super(callback, task, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.COVER, timeout, tClass);
    }

    // 返回类名
    @Override

    protected String a() {
        String s;
        try {
            s = a_5;
        } catch (Throwable e) {
            a_2.a(e);
            s = null;
        }
        return s;
    }
}
