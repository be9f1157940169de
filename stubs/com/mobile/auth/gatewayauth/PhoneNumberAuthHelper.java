// Stand-in for the carrier one-tap login SDK: the one-tap helper; the token is Base64 of the SIM number, no network.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.ResultData;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.VendorConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

// No anonymous classes here: javac would name them PhoneNumberAuthHelper$1, $2, ... and collide
// with the decompiled top-level classes of those names.
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private TokenResultListener listener;
    private boolean debugMode;
    private AuthUIConfig authUIConfig;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context;
        instance.listener = listener;
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setAuthUIConfig(AuthUIConfig authUIConfig) {
        this.authUIConfig = authUIConfig;
    }

    public InitResult checkAuthEnvEnable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return new InitResult(network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * The timeout is never read. The result is posted to the main thread's next turn with no wait
     * and no network request. The SDK instead fails the request with an error code once the
     * timeout runs out.
     */
    public void getLoginToken(int timeout) {
        String number = simNumber();
        RequestCallback callback = new PhoneNumberAuthHelper$3(this, new RequestGuard(), new MonitorStruct(), listener, new ResultCodeProcessor(), "", "");
        mainHandler.post(() -> {
            if (number == null) {
                callback.onError(new ResultData("-10005", "no SIM number", null));
            } else {
                callback.onSuccess(new ResultData("600000", "", Base64.getEncoder().encodeToString(number.getBytes(StandardCharsets.UTF_8))));
            }
        });
    }

    /**
     * The timeout is ignored here too, so the outcome depends only on whether a SIM number can be
     * read at the moment of the call.
     */
    public void preLogin(int timeout, PreLoginResultListener preLoginListener) {
        boolean hasNumber = simNumber() != null;
        mainHandler.post(() -> {
            if (hasNumber) {
                preLoginListener.onTokenSuccess("{\"code\":\"600000\"}");
            } else {
                preLoginListener.onTokenFailed("-10005", "no SIM number");
            }
        });
    }

    // No auth page is shown, so there is nothing to close.
    public void quitAuthActivity() {
    }

    private String simNumber() {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    static void access$10700(PhoneNumberAuthHelper helper, boolean success, TokenResultListener listener, ResultCodeProcessor processor, String result, MonitorStruct monitor, String key) {
        JSONObject json = new JSONObject();
        json.put("code", "600000");
        json.put("token", result);
        listener.onTokenSuccess(json.toJSONString());
    }

    static void access$10300(PhoneNumberAuthHelper helper, String code, String msg, String errorDetail, String scene, TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitor, String extra) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        listener.onTokenFailed(json.toJSONString());
    }

    static void access$10400(PhoneNumberAuthHelper helper, boolean success, boolean cache, String code, String script, MonitorStruct monitor, TokenResultListener listener) {
    }

    static void access$10600(PhoneNumberAuthHelper helper, long elapsed, CacheKey cacheKey, String key, boolean success, ResultCodeProcessor processor, MonitorStruct monitor, TokenResultListener listener, String extra) {
    }

    static void access$10800(PhoneNumberAuthHelper helper, boolean success, ResultCodeProcessor processor, MonitorStruct monitor, String result, TokenResultListener listener, String key) {
    }

    static void access$11000(PhoneNumberAuthHelper helper, String code, String msg, String errorDetail, String scene, TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitor, String key) {
    }

    static void access$11100(PhoneNumberAuthHelper helper) {
    }

    static Logger access$11500(PhoneNumberAuthHelper helper) {
        return new Logger();
    }

    static ResultCodeProcessor access$11700(PhoneNumberAuthHelper helper) {
        return new ResultCodeProcessor();
    }

    static ResultCodeProcessor getCodeProcessor(PhoneNumberAuthHelper helper) {
        return new ResultCodeProcessor();
    }

    static void setVendorConfig(PhoneNumberAuthHelper helper, VendorConfig config) {
    }

    static VendorConfig getVendorConfig(PhoneNumberAuthHelper helper) {
        return null;
    }

    static List<Object> getVendorList(PhoneNumberAuthHelper helper) {
        return Collections.emptyList();
    }

    static void resumeRequest(PhoneNumberAuthHelper helper, RequestCallback callback) {
    }

    static void resumeTimedRequest(PhoneNumberAuthHelper helper, long timeout, RequestCallback callback) {
    }

    static void resumeTokenRequest(PhoneNumberAuthHelper helper, long timeout, PreLoginResultListener listener) {
    }

    static void notifyFailure(PhoneNumberAuthHelper helper, String code, String msg) {
    }

    static class Logger {
        void d(String... messages) {
        }
    }
}
