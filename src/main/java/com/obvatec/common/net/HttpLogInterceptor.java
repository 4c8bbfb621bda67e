package com.obvatec.common.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its response to logcat (tag "HttpLog"): method, URL, headers, text
 * bodies, status and time taken. The Authorization value is masked. The response body is read
 * through a copy, so the response passes on intact.
 */
public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Text bodies longer than this are cut in the log. */
    private static final long MAX_BODY = 64 * 1024;
    /** Logcat drops the rest of a longer line, so messages are split into parts of this size. */
    private static final int LOG_CHUNK = 3000;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder out = new StringBuilder();
        out.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        appendHeaders(out, request.headers());
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (type != null) {
                out.append("Content-Type: ").append(type).append('\n');
            }
            long length = body.contentLength();
            if (isText(type) && !body.isDuplex() && !body.isOneShot() && length <= MAX_BODY) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                out.append(buffer.readString(charset(type))).append('\n');
            } else {
                out.append("(").append(length).append("-byte body not logged)\n");
            }
        }
        out.append("--> END ").append(request.method());
        log(out.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        out.setLength(0);
        out.append("<-- ").append(response.code());
        if (response.message().length() > 0) {
            out.append(' ').append(response.message());
        }
        out.append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)\n");
        appendHeaders(out, response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            MediaType type = responseBody.contentType();
            if (isText(type)) {
                ResponseBody copy = response.peekBody(MAX_BODY);
                out.append(copy.string()).append('\n');
            } else {
                out.append("(").append(responseBody.contentLength()).append("-byte body not logged)\n");
            }
        }
        out.append("<-- END HTTP");
        log(out.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder out, Headers headers) {
        for (int i = 0, n = headers.size(); i < n; i++) {
            String name = headers.name(i);
            String value = "Authorization".equalsIgnoreCase(name) ? "***" : headers.value(i);
            out.append(name).append(": ").append(value).append('\n');
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain")
                || subtype.contains("html");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type != null ? type.charset(UTF8) : UTF8;
        return charset != null ? charset : UTF8;
    }

    private static void log(String message) {
        for (int i = 0; i < message.length(); i += LOG_CHUNK) {
            Log.d(TAG, message.substring(i, Math.min(message.length(), i + LOG_CHUNK)));
        }
    }
}
