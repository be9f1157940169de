// Stand-in for the carrier one-tap login SDK: the request monitor, which records nothing.
package com.mobile.auth.gatewayauth.model;

public class MonitorStruct {
    public String getAction() {
        return "";
    }

    public void setCache(String cache) {
    }

    public void setAuthSdkCode(String code) {
    }

    public void setCarrierFailedResultData(String data) {
    }
}
