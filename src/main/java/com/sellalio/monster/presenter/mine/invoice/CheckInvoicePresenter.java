/*
 * Shows the details of one invoice and asks the server to send it by email. invoiceInfo drives the
 * page status (6 once a response arrives, 3 on failure) instead of a progress indicator. sendEmail
 * uses showProgress and hideProgress around a call whose result is only toasted.
 */
package com.sellalio.monster.presenter.mine.invoice;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.InvoiceInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class CheckInvoicePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public CheckInvoicePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Status 6 is set before the code is checked, so a code other than 1 still moves the page to
     * status 6 without passing any invoice data. OnCompleted does nothing here, unlike
     * MyAccountPresenter.userInfo, which sets 6 there.
     */
    public void invoiceInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        appModel.invoiceInfo(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<InvoiceInfoEntity>>() {
            @Override
            public void OnSuccess(ResponseBean<InvoiceInfoEntity> bean) {
                view.bindUiStatus(6);
                if (bean.code == 1) {
                    view.setInvoiceInfo(bean.data);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.bindUiStatus(3);

            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * The msg is toasted whatever the code, so acceptance and rejection both appear only as text,
     * and there is no view callback. On failure the error text is toasted before progress is
     * hidden.
     */
    public void sendEmail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        view.showProgress();
        appModel.sendEmail(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                view.toast(String.valueOf(bean.msg));
            }

            @Override
            public void OnFail(ApiException e) {
                view.toast(String.valueOf(e.getMsg()));
                view.hideProgress();

            }

            @Override
            public void OnCompleted() {
                view.hideProgress();

            }
        });
    }


    public interface View extends IBaseView {
        void setInvoiceInfo(InvoiceInfoEntity data);

    }

}
