// Stand-in for the carrier one-tap login SDK: a task, empty.
package com.mobile.auth.u;

public class f implements com.mobile.auth.ak.h<com.mobile.auth.aa.f> {
    public f(com.mobile.auth.gatewayauth.manager.f manager, com.mobile.auth.gatewayauth.manager.a.b data) {
    }
}
