/*
 * Lists saved invoice titles page by page and deletes one by id. After a delete with code 1 the
 * presenter calls view.loadBaseData instead of editing the list itself, so the screen refreshes
 * through its own loading path.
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

public class InvoiceTitlePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public InvoiceTitlePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * page is sent under "page" with no check. A code other than 1 and a failure both leave the
     * view unchanged, and this call shows no progress or status.
     */
    public void invoiceTitle(int page){
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        appModel.invoiceTitle(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<InvoiceTitleEntity>>() {
            @Override
            public void OnSuccess(ResponseBean<InvoiceTitleEntity> bean) {
                if (bean.code ==1){
                    view.setInvoiceTitle(bean.data);
                }
            }

            @Override
            public void OnFail(ApiException e) {

            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * The id is sent under "id" after progress is shown. The server msg is toasted for every
     * successful response; only code 1 triggers loadBaseData. Progress is hidden in OnFail and
     * OnCompleted.
     */
    public void deleteInvoiceTitle(int id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        view.showProgress();
        appModel.deleteInvoiceTitle(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                view.toast(String.valueOf(bean.msg));
                if (bean.code ==1){
                    view.loadBaseData();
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

    public interface View extends IBaseView {
        void setInvoiceTitle(InvoiceTitleEntity data);

    }

}
