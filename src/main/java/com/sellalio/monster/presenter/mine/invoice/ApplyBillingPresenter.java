/*
 * Submits an invoice application built by the screen and reports the result. The map goes to
 * AppModel.invoiceSubmit unchanged, the server message is toasted for every successful response,
 * and onSuccess follows only when code is 1.
 */
package com.sellalio.monster.presenter.mine.invoice;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;

import java.util.Map;

public class ApplyBillingPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public ApplyBillingPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Progress shown before the call is hidden only in OnFail and OnCompleted. OnFail shows no
     * message, so a failed request only removes the progress indicator.
     */
    public void invoiceSubmit(Map<String, Object> map) {
        view.showProgress();
        appModel.invoiceSubmit(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                view.toast(String.valueOf(bean.msg));
                if (bean.code == 1) {
                    view.onSuccess();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.hideProgress();
            }

            @Override
            public void OnCompleted() {
                view.hideProgress();
            }
        });
    }

    /**
     * The screen's only callback, reached on code 1.
     */
    public interface View extends IBaseView {
        void onSuccess();

    }

}
