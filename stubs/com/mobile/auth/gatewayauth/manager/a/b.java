// Stand-in for the carrier one-tap login SDK: manager data, empty.
package com.mobile.auth.gatewayauth.manager.a;

public class b {
}
