// Stand-in for the carrier one-tap login SDK: every answer is handled.
package com.mobile.auth.gatewayauth;

public class RequestGuard {
    public boolean shouldHandle() {
        return true;
    }
}
