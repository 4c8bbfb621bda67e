package com.obvatec.common.rx;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.obvatec.common.exception.ApiException;

import org.json.JSONException;
import org.reactivestreams.Subscription;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.HttpException;

/**
 * Subscriber for request chains. It requests everything, hands each element to OnSuccess, and
 * ends with exactly one of OnFail or OnCompleted. Every error reaches OnFail as an ApiException
 * with a message fit for the user; an exception thrown by OnSuccess cancels the chain and is
 * reported the same way.
 */
public abstract class AbSubscriber<T> implements FlowableSubscriber<T> {

    private static final String TAG = "AbSubscriber";

    /** Codes for failures that carry no server or HTTP code. */
    private static final int CODE_NETWORK = -1;
    private static final int CODE_TIMEOUT = -2;
    private static final int CODE_PARSE = -3;
    private static final int CODE_UNKNOWN = -4;

    private Subscription subscription;
    private boolean done;

    public abstract void OnSuccess(T t);

    public abstract void OnFail(ApiException e);

    public abstract void OnCompleted();

    @Override
    public final void onSubscribe(Subscription s) {
        if (subscription != null) {
            s.cancel();
            return;
        }
        subscription = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    public final void onNext(T t) {
        if (done) {
            return;
        }
        try {
            OnSuccess(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            subscription.cancel();
            onError(e);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        OnFail(toApiException(e));
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        OnCompleted();
    }

    private static ApiException toApiException(Throwable e) {
        Log.w(TAG, "request failed", e);
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            String msg = code >= 500 ? "服务器繁忙，请稍后重试(" + code + ")" : "请求失败(" + code + ")";
            return new ApiException(code, msg, e);
        }
        // Parse errors first: Gson's MalformedJsonException is also an IOException.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            return new ApiException(CODE_PARSE, "数据解析错误", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new ApiException(CODE_NETWORK, "网络连接失败，请检查网络设置", e);
        }
        if (e instanceof InterruptedIOException) {
            return new ApiException(CODE_TIMEOUT, "网络连接超时，请稍后重试", e);
        }
        if (e instanceof IOException) {
            return new ApiException(CODE_NETWORK, "网络异常，请稍后重试", e);
        }
        return new ApiException(CODE_UNKNOWN, "未知错误，请稍后重试", e);
    }
}
