// Stand-in for the carrier one-tap login SDK: the pre-login result callback.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String code, String msg);
}
