// Stand-in for the carrier one-tap login SDK: the vendor config callback.
package com.mobile.auth.gatewayauth;

public interface VendorConfigCallback {
    void onSuccess(String json);

    void onFailure(String message);
}
