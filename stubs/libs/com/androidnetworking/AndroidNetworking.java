// Stand-in for Fast Android Networking (com.androidnetworking.AndroidNetworking): GET requests over OkHttp 3,
// answered on the main thread, cancellable by tag.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static final OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context) {
        // the OkHttp client needs no context
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
