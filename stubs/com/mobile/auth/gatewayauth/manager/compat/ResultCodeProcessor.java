// Stand-in for the carrier one-tap login SDK: result codes pass unchanged.
package com.mobile.auth.gatewayauth.manager.compat;

public class ResultCodeProcessor {
    public String convertCode(String code) {
        return code;
    }
}
