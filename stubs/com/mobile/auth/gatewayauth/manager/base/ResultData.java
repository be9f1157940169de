// Stand-in for the carrier one-tap login SDK: a request result.
package com.mobile.auth.gatewayauth.manager.base;

public class ResultData {
    private final String code;
    private final String msg;
    private final String result;

    public ResultData(String code, String msg, String result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    /**
     * This stub always returns false, whereas the SDK can mark a result as cached.
     */
    public boolean isCache() {
        return false;
    }

    public String getErrorDetail() {
        return "";
    }

    public String getCarrierResult() {
        return "";
    }

    public String getLogInfo() {
        return "";
    }
}
