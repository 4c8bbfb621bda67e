/*
 * Activity counterpart of the fragment view contract. It binds streams to activity events and adds
 * bindBaseView and loadBaseData hooks.
 */
package com.obvatec.common.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

public interface IBaseView {

    void showError(String msg);

    void toast(String msg);

    void toast(int resId);

    void showProgress();

    void hideProgress();

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

    void bindUiStatus(int status);

    void bindBaseView();

    void loadBaseData();

}
