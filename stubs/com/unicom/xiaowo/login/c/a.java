// Stand-in for the carrier one-tap login SDK: the HTTP client, which sends nothing (no network).
package com.unicom.xiaowo.login.c;

import android.net.Network;

import java.util.HashMap;

public class a {
    public void a(String url, String sign, HashMap<String, String> params, Network network, a_2 callback) {
    }

    public void a(String url, String type, HashMap<String, String> params, b callback) {
    }

    public interface a_2 {
        void a(String result, String sign);
    }

    public interface b {
        void a(String result);
    }
}
