package sybeto.huozhu.core.net;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import sybeto.huozhu.core.utils.ToastUtils;

/**
 * Callback of every request. The body is Base64 of AES/ECB/PKCS5Padding over the JSON
 * {"code":200,"msg":"...","data":...}; data is parsed as T, the type argument of the subclass.
 * A code other than 200 fails the request with msg as the error.
 */
public abstract class AesCallBack<T> implements Callback<T> {

    private final Context context;
    private final boolean toastSuccess;
    /**
     * Set by convertResponse for the latest response; onSuccess toasts it when toastSuccess is on.
     */
    private String msg;

    public AesCallBack(Context context) {
        this(context, true);
    }

    public AesCallBack(Context context, boolean toastSuccess) {
        this.context = context;
        this.toastSuccess = toastSuccess;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (toastSuccess && msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(context, msg);
        }
    }

    @Override
    public void onError(Response<T> response) {
        // For a refused request this is the server's msg, for a network failure the exception's
        // own message.
        ToastUtils.showShort(context, response.getException().getMessage());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(Api.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // trim drops surrounding whitespace, such as a final newline, before decoding.
        byte[] encrypted = Base64.decode(response.body().string().trim(), Base64.DEFAULT);
        String json = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);

        JSONObject envelope = JSON.parseObject(json);
        // Read before the code check so both the error and a success toast can use it.
        msg = envelope.getString("msg");
        // A missing code reads as 0 and fails too. Any exception thrown here ends in onError.
        if (envelope.getIntValue("code") != 200) {
            throw new IllegalStateException(msg);
        }
        // Works only when this object's class directly extends AesCallBack with a concrete type,
        // as new AesCallBack<LoginResponseModel>(...) {} does.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return JSON.parseObject(envelope.getString("data"), type);
    }
}
