// Stand-in for the carrier one-tap login SDK: the network switch record, which records nothing.
package com.mobile.auth.gatewayauth.model;

public class UStruct {
    public void setAction(String action) {
    }

    public void setStartTime(long time) {
    }

    public long getStartTime() {
        return 0;
    }

    public void setEndTime(long time) {
    }

    public void setWholeMS(String wholeMs) {
    }

    public void setSuccess(boolean success) {
    }
}
