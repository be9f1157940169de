// Stand-in for the carrier one-tap login SDK: a manager, empty.
package com.mobile.auth.gatewayauth.manager;

public class f {
}
