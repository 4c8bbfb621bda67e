/*
 * Calls a presenter can make on a fragment view: messages, the loading indicator, status switching
 * and binding streams to fragment lifecycle events.
 */
package com.obvatec.common.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public interface IBaseFragmentView {

    void showError(String msg);

    void toast(String msg);

    void toast(int resId);

    void showProgress();

    void hideProgress();

    void bindUiStatus(int status);

    <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event);

}
