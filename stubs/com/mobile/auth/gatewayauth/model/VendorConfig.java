// Stand-in for the carrier one-tap login SDK: the vendor config, empty.
package com.mobile.auth.gatewayauth.model;

public class VendorConfig {
    public String getVendorKey() {
        return "";
    }

    public String getVendorAccessId() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public String getVendorAccessSecret() {
        return "";
    }
}
