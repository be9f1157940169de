// Stand-in for the OkGo HTTP library (com.lzy.okgo): a form POST request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Sends form fields only; OkGo can also send files as multipart, or a raw body.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(url).post(body.build()).build();
    }
}
