// Stand-in for the carrier one-tap login SDK: the monitor report, which records nothing.
package com.mobile.auth.gatewayauth.d;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.UStruct;

public class a {
    public static a a(Context context) {
        return new a();
    }

    public void a(UStruct struct) {
    }
}
