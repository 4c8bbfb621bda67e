/*
 * Creates, loads and edits an invoice title for one form screen. addInvoiceTitle and
 * editInvoiceTitle send the map built by the screen and share the same onSuccess callback, while
 * infoInvoiceTitle fetches one title by id and hands its DataDTO to the view. Each call shows
 * progress first and hides it in OnFail and OnCompleted.
 */
package com.sellalio.monster.presenter.mine.invoice;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.InvoiceTitleEntity;

import java.util.HashMap;
import java.util.Map;

public class AddInvoiceTitlePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public AddInvoiceTitlePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * The map is forwarded unchanged. The server msg is toasted for every successful response;
     * onSuccess follows only when code is 1.
     */
    public void addInvoiceTitle(Map<String, Object> map) {
        view.showProgress();
        appModel.addInvoiceTitle(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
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
     * The id goes into a one-entry map under "id". A code other than 1 shows neither data nor
     * message; the only other effect is the hideProgress in OnFail or OnCompleted.
     */
    public void infoInvoiceTitle(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        view.showProgress();
        appModel.infoInvoiceTitle(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<InvoiceTitleEntity.DataDTO>>() {
            @Override
            public void OnSuccess(ResponseBean<InvoiceTitleEntity.DataDTO> bean) {
                if (bean.code == 1) {
                    view.infoInvoiceTitle(bean.data);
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
     * Matches addInvoiceTitle except for the model call, so onSuccess does not tell an add from an
     * edit. No id is added here; the map is forwarded as the screen built it.
     */
    public void editInvoiceTitle(Map<String, Object> map) {
        view.showProgress();
        appModel.editInvoiceTitle(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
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
     * onSuccess is shared by the add and edit calls.
     */
    public interface View extends IBaseView {
        void onSuccess();
        void infoInvoiceTitle(InvoiceTitleEntity.DataDTO data);

    }

}
