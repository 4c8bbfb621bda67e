package com.obvatec.common.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers applied to every request chain. Neither changes the element type.
 */
public final class RxSchedulerHelper {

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
     * Hands every reply on unchanged, whatever its code: the presenters test the code in OnSuccess
     * and handle a refusal themselves. Transport and parse errors reach OnFail through AbSubscriber.
     */
    public static <T> FlowableTransformer<T, T> handleResultErr() {
        return upstream -> upstream;
    }
}
