/*
 * Logs each OkHttp call to the Android debug log as two entries: one before sending, with method,
 * URL, headers and body, and one after the reply, with status, message, elapsed time, URL, request
 * body and response body. intercept reads the request body by writing it into a separate buffer.
 * It times chain.proceed, and decodes the response body from a copy of the source's buffer so the
 * caller can still read it. hasBody decides whether the response body is read, using stringToLong
 * to parse a length header. The response is returned unchanged.
 */
package com.mobile.ftfx_xatrjych.http.repository;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpLoggingInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String reqBodyStr = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Writing into a separate Buffer gives text for the log line, while the request object
            // handed to proceed below stays the same.
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // The charset starts as UTF-8; charset(default) returns the content type's own
                // charset parameter if it names one, else that default.
                charset = contentType.charset(charset);
            }
            reqBodyStr = buffer.readString(charset);
        }
        // 打印请求信息
        Log.d("HttpLoggingInterceptor", String.format("SEND request\n method：%s\n url：%s\n headers: %s\n body：%s", request.method(), request.url(),
                request.headers().toString(), reqBodyStr));

        // Only chain.proceed is timed, so building the first log line is excluded; for example, a
        // start of 1,000,000 ns and an end of 251,000,000 ns logs 250 ms.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        String responseBody = null;
        ResponseBody body = response.body();
        if (hasBody(request, response)) {
            BufferedSource source = body.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = Charset.forName("UTF8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                try {
                    // An unsupported charset name is printed and the UTF-8 default is kept, so
                    // decoding still goes ahead.
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // source.buffer() is the live buffer the caller reads from later; reading a clone
            // leaves those bytes in place for the caller.
            responseBody = buffer.clone().readString(charset);
        }
        // 打印返回值
        Log.d("HttpLoggingInterceptor", String.format("RECEIVE response\n responseCode:%s\n message:%s\n time:%s\n request url：%s\n request body：%s\n response body：%s",
                response.code(), response.message(), tookMs, response.request().url(), reqBodyStr, responseBody));
        return response;
    }

    private boolean hasBody(Request request, Response response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request().method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.code();
        // Any code outside 100–199 other than 204 and 304 counts as having a body, so 200 or 404
        // return true here, while 101, 204 and 304 fall through to the header check.
        if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
            return true;
        }

        // Informational, 204 and 304 responses only count as having a body when a length or chunked encoding is given.
        return stringToLong(request.headers().get("Content-Length")) != -1
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }

    /**
     * Parses a header value, returning -1 for null or non-numeric text; for example "abc" and a
     * missing header both give -1, while "0" gives 0, which hasBody treats as a given length.
     */
    private long stringToLong(String s) {
        if (s == null) return -1;
        long result = -1;
        try {
            result = Long.parseLong(s);
        } catch (NumberFormatException nfe) {
        }
        return result;
    }
}
