/*
 * Typed on com.mobile.auth.aa.a, it forwards the callback and a com.mobile.auth.u.a task with
 * THREAD, USE_PREV, LIST, a fixed timeout of 5000 and the aa.a result class, and a() yields a new
 * random UUID on every call.
 */
package com.mobile.auth.z;

import com.mobile.auth.gatewayauth.a_2;

import java.util.UUID;

public class d extends com.mobile.auth.ak.c<com.mobile.auth.aa.a> {
    public d(com.mobile.auth.ak.a<com.mobile.auth.aa.a> callback, com.mobile.auth.u.a task) {
        super(callback, task, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, 5000, com.mobile.auth.aa.a.class);
    }

    // 每次返回新的随机 UUID
    @Override
    protected String a() {
        String uuid;
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Throwable e) {
            a_2.a(e);
            uuid = null;
        }
        return uuid;
    }
}
