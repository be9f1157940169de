// Stand-in for the carrier one-tap login SDK: the request callback.
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback {
    void onSuccess(Object data);

    void onError(Object data);
}
