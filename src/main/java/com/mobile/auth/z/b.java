/*
 * Like com.mobile.auth.z.a but typed on com.mobile.auth.aa.d, with LIST in place of COVER, and
 * with the timeout and result class fixed in the constructor rather than supplied by the caller;
 * a() returns the class name.
 */
package com.mobile.auth.z;

import com.mobile.auth.ak.h;
import com.mobile.auth.gatewayauth.a_2;

public class b extends com.mobile.auth.ak.c<com.mobile.auth.aa.d> {
    private final static String a_5 = b.class.getName();

    public b(com.mobile.auth.ak.a<com.mobile.auth.aa.d> callback, h<com.mobile.auth.aa.d> task) {
        super(callback, task, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, 5000, com.mobile.auth.aa.d.class);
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
