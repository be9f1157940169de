/*
 * Subclass of com.mobile.auth.ak.c typed on com.mobile.auth.aa.e. It passes the caller's callback,
 * task and timeout to the superclass with THREAD, USE_PREV and LIST, keeps the sn_s string, cache
 * key and sign in fields, and returns a fresh UUID from a() on each call.
 */
package com.mobile.auth.z;

import com.mobile.auth.gatewayauth.a_2;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;

import java.util.UUID;

public class c extends com.mobile.auth.ak.c<com.mobile.auth.aa.e> {
    private String c_4;
    private String a_5;
    private CacheKey b_4;

    public c(String sn_s, com.mobile.auth.u.e task, com.mobile.auth.ak.a<com.mobile.auth.aa.e> callback, long timeout, CacheKey key, String sign) {
        super(callback, task, com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, timeout, com.mobile.auth.aa.e.class);
        this.a_5 = sn_s;
        this.b_4 = key;
        this.c_4 = sign;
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
