/*
 * Typed on com.mobile.auth.aa.f, it builds its own com.mobile.auth.u.f task from the manager and
 * managerData instead of taking a ready one. It passes that task, the callback and the timeout to
 * the superclass using THREAD, USE_PREV and LIST, and stores the cache key and tag.
 */
package com.mobile.auth.z;

import com.mobile.auth.aa.f;
import com.mobile.auth.gatewayauth.a_2;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;

import java.util.UUID;

public class e extends com.mobile.auth.ak.c<f> {
    private CacheKey a_5;
    private String b_4;

    public e(com.mobile.auth.gatewayauth.manager.f manager, com.mobile.auth.ak.a<f> callback, long timeout, CacheKey key, String tag, com.mobile.auth.gatewayauth.manager.a.b managerData) {
        super(callback, new com.mobile.auth.u.f(manager, managerData), com.mobile.auth.al.c.THREAD, com.mobile.auth.al.b.USE_PREV, com.mobile.auth.al.a.LIST, timeout, f.class);
        this.a_5 = key;
        this.b_4 = tag;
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
