// Stand-in for the carrier one-tap login SDK: the token answer as JSON.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String token;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
