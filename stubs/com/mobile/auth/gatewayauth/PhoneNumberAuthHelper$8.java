// Stand-in for the carrier one-tap login SDK: the holder whose fields PhoneNumberAuthHelper$8$1 reads.
package com.mobile.auth.gatewayauth;

class PhoneNumberAuthHelper$8 {
    PhoneNumberAuthHelper helper;
    long timeout;
    PreLoginResultListener listener;
}
