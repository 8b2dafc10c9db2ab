// Stand-in for Fast Android Networking (com.androidnetworking.common.ANRequest): one GET request, run on OkHttp's
// dispatcher; the answer reaches the listener on the main thread, and a cancelled request tells it nothing.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final String url;
    private final Map<String, String> headers;
    private final Object tag;
    private final Handler main = new Handler(Looper.getMainLooper());

    ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        headers = builder.headers;
        tag = builder.tag;
    }

    public void getAsString(final StringRequestListener listener) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            deliverError(listener, new ANError(e.getMessage(), 0, e));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) deliverError(listener, new ANError(e.getMessage(), 0, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (call.isCanceled()) return;
                // Here any code outside 200–299 is an error; the library reports only codes from
                // 400 up.
                if (code < 200 || code >= 300) {
                    deliverError(listener, new ANError(body, code, null));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(body);
                    }
                });
            }
        });
    }

    private void deliverError(final StringRequestListener listener, final ANError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new HashMap<>();
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
