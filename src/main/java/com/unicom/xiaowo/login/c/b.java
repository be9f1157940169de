/*
 * Runs a precheck request through a lazily created shared instance and reports to a c callback
 * either code 1 with the response body or code 2 with an empty string. The public three-argument
 * a() picks a path from com.unicom.xiaowo.login.d.c.b: for 1 it obtains a Network on the main
 * thread and prechecks over it, for 0 it prechecks without one, and otherwise it fails. Each
 * precheck builds a signed JSON parameter and keeps the sign in d, and a reply is accepted only if
 * its sign equals d.
 */
package com.unicom.xiaowo.login.c;

import android.content.Context;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.UStruct;
import com.unicom.xiaowo.login.UniAuthHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class b {
    /**
     * volatile lets the double-checked locking in a() publish a fully built instance to other
     * threads.
     */
    private static volatile b a_4;
    /**
     * Bound to the main looper, so Runnables posted to it run on the UI thread.
     */
    private Handler c_3 = new Handler(Looper.getMainLooper());
    /**
     * Sign of the most recently built precheck parameter; it is empty until the first build and is
     * overwritten by each later one.
     */
    private String d = "";
    private a b_3 = new a();

    private b() {
    }

    public static b a() {
        if (a_4 == null) {
            synchronized (b.class) {
                if (a_4 == null) {
                    a_4 = new b();
                }
            }
        }
        return a_4;
    }

    /**
     * 获取预检的参数
     */
    private String a(Context context, int v) {
        String str = "";
        try {
            String packname = context.getPackageName();
            String packsign = com.unicom.xiaowo.login.d.c.c(context, context.getPackageName());
            if (packname == null) {
                packname = "";
            }
            if (packsign == null) {
                packsign = "";
            }
            String client_id = com.unicom.xiaowo.login.d.b.e();
            String business_type = "";
            if (v != 2) {
                business_type = "";
            }
            String encodedInfo = "";
            String format = "jsonp";
            String client_type = "30100";
            String version = "";
            String timeStamp = "" + System.currentTimeMillis();
            encodedInfo = com.unicom.xiaowo.login.a.b.a(com.unicom.xiaowo.login.d.c.c(context).getBytes());
            // The generated key is handed to d.b.a, and the URL-decoded form of d.c.d(key) is what
            // enters both the sign and the JSON "key" field.
            String key = com.unicom.xiaowo.login.a.a.a();
            com.unicom.xiaowo.login.d.b.a(key);
            String decode = URLDecoder.decode(com.unicom.xiaowo.login.d.c.d(key), "utf-8");
            // The sign input is the plain concatenation of business_type, client_id, encodedInfo,
            // the decoded key, packname, the raw packsign, timeStamp and d.b.f() in that order, so
            // changing any value or the order changes the sign. The sign is stored in d so that
            // the reply check in the precheck method compares against it.
            this.d = com.unicom.xiaowo.login.d.c.a(business_type + client_id + "" + encodedInfo + decode + packname + packsign + timeStamp + "" + com.unicom.xiaowo.login.d.b.f());
            JSONObject json = new JSONObject();
            json.put("client_id", client_id);
            json.put("client_type", client_type);
            json.put("format", format);
            json.put("version", version);
            if (v != 2) {
                json.put("business_type", business_type);
            }
            json.put("packname", packname);
            json.put("packsign", URLEncoder.encode(packsign, "utf-8"));
            json.put("timeStamp", timeStamp);
            json.put("key", decode);
            json.put("", encodedInfo);
            json.put("sign", this.d);
            str = json.toString();
        } catch (Exception e) {
            UniAuthHelper.error("getPreCheckParam error!", e);
        }

        return str;
    }

    /**
     * 预检
     */
    private void a(final Context context, int v, String str, Network network, final c callback) {
        try {
            // a(context, v) finishes before the next line reads this.d, so the sign sent along is
            // the one just computed; the converted parameter is appended to the base URL.
            str = str + com.unicom.xiaowo.login.d.c.a(a(context, v), "");
            this.b_3.a(str, this.d, null, network, new a.a_2() {
                @Override
                public void a(String str, String sign) {
                    UniAuthHelper.info(str);
                    com.unicom.xiaowo.login.d.a.a().b();
                    // A reply whose sign differs from the current d triggers no callback; a
                    // matching reply gives code 2 if its body is empty, otherwise code 1 with the
                    // body.
                    if (b.this.d.equals(sign)) {
                        if (TextUtils.isEmpty(str)) {
                            callback.a(2, "");
                        } else {
                            callback.a(1, str);
                        }
                    }
                }
            });
        } catch (Exception e) {
            callback.a(2, "");
            com.unicom.xiaowo.login.d.a.a().b();
        }
    }

    public void a(final Context context, final int v, final c callback) {
        try {
            if (com.unicom.xiaowo.login.d.c.b(context.getApplicationContext()) == 1) {
                // The Network request starts from the main thread through c_3, and an exception
                // thrown inside this Runnable is not caught by the catch below.
                c_3.post(new Runnable() {
                    @Override
                    public void run() {
                        final UStruct phoneIDStruct = new UStruct();
                        phoneIDStruct.setAction("cucc.switch.wifi.to.4g");
                        phoneIDStruct.setStartTime(com.mobile.auth.gatewayauth.utils.b.a());
                        com.unicom.xiaowo.login.d.a.a().a(context, "https://opencloud.wostore.cn/openapi/netauth/precheck/wp?", new com.unicom.xiaowo.login.d.a.b() {
                            @Override
                            public void a(boolean success, Network network) {
                                phoneIDStruct.setEndTime(com.mobile.auth.gatewayauth.utils.b.a());
                                phoneIDStruct.setWholeMS(String.valueOf(System.currentTimeMillis() - com.mobile.auth.gatewayauth.utils.b.access$9700(phoneIDStruct.getStartTime())));
                                phoneIDStruct.setSuccess(success);
                                if (success) {
                                    // On success the precheck runs over the returned Network
                                    // before the timing record is passed to gatewayauth.d.a. On
                                    // failure the record is passed on, code 2 is reported and
                                    // d.a.a().b() is called.
                                    b.this.a(context, v, "https://opencloud.wostore.cn/openapi/netauth/precheck/wp?", network, callback);
                                    com.mobile.auth.gatewayauth.d.a.a(context).a(phoneIDStruct);
                                    return;
                                }
                                com.mobile.auth.gatewayauth.d.a.a(context).a(phoneIDStruct);
                                callback.a(2, "");
                                com.unicom.xiaowo.login.d.a.a().b();
                            }
                        });
                    }
                });
            } else if (com.unicom.xiaowo.login.d.c.b(context.getApplicationContext()) == 0) {
                a(context, v, "https://opencloud.wostore.cn/openapi/netauth/precheck/wp?", null, callback);
            } else {
                callback.a(2, "");
                com.unicom.xiaowo.login.d.a.a().b();
            }
        } catch (Exception e) {
            callback.a(2, "");
            com.unicom.xiaowo.login.d.a.a().b();
        }
    }

    /**
     * type, url and params go straight to b_3, and url is used unchanged because baseUrl is empty.
     * An empty result gives code 2 and anything else gives code 1 with the result; no sign check
     * or d.a.a().b() call is made here.
     */
    public void a(String type, String url, HashMap<String, String> params, final c callback) {
        try {
            String baseUrl = "";
            this.b_3.a(baseUrl + url, type, params, new a.b() {
                @Override
                public void a(String result) {
                    UniAuthHelper.info(result);
                    if (TextUtils.isEmpty(result)) {
                        callback.a(2, "");
                    } else {
                        callback.a(1, result);
                    }
                }
            });
        } catch (Exception e) {
            callback.a(2, "");
        }
    }
}
