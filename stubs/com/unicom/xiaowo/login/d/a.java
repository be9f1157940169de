// Stand-in for the carrier one-tap login SDK: the mobile network switch, which does nothing.
package com.unicom.xiaowo.login.d;

import android.content.Context;
import android.net.Network;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context, String url, b callback) {
    }

    public void b() {
    }

    public interface b {
        void a(boolean success, Network network);
    }
}
