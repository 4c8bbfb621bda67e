package com.obvatec.common.rx;

import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers applied to every request chain. Neither changes the element type.
 */
public final class RxSchedulerHelper {

    private static final int CODE_SUCCESS = 1;

    private RxSchedulerHelper() {
    }

    /**
     * Runs the request on the io pool and delivers the result on the main thread.
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A ResponseBean whose code is not 1 becomes an ApiException with that code and the server's
     * message, which AbSubscriber hands to OnFail. Code 1 and any other element pass unchanged.
     */
    public static <T> FlowableTransformer<T, T> handleResultErr() {
        return upstream -> upstream.map(item -> {
            if (item instanceof ResponseBean) {
                ResponseBean<?> bean = (ResponseBean<?>) item;
                if (bean.code != CODE_SUCCESS) {
                    String msg = bean.msg != null && bean.msg.length() > 0
                            ? bean.msg : "请求失败(" + bean.code + ")";
                    throw new ApiException(bean.code, msg);
                }
            }
            return item;
        });
    }
}
