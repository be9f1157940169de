// Stand-in for the carrier one-tap login SDK: result codes, empty.
package com.mobile.auth.gatewayauth.utils;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;

public class ResultCodeUtils {
    public static String getFailedCode(ResultCodeProcessor processor) {
        return "";
    }
}
