/*
 * Loads one page of invoice history and hands it to the screen, setting page status 6 once a
 * response arrives and 3 on failure.
 */
package com.sellalio.monster.presenter.mine.invoice;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.InvoiceHistoryEntity;

import java.util.HashMap;
import java.util.Map;

public class InvoiceHistoryPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public InvoiceHistoryPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * page is sent as given under "page" with no bounds check, so the screen decides where paging
     * starts and stops. Status 6 is set before the code check, so a code other than 1 leaves the
     * page at status 6 with no data passed on.
     */
    public void invoiceHistory(int page){
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        appModel.invoiceHistory(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<InvoiceHistoryEntity>>() {
            @Override
            public void OnSuccess(ResponseBean<InvoiceHistoryEntity> bean) {
                view.bindUiStatus(6);
                if (bean.code ==1){
                    view.setInvoiceHistory(bean.data);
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
     * The presenter keeps no list of pages, so appending or replacing them is up to the view.
     */
    public interface View extends IBaseView {
        void setInvoiceHistory(InvoiceHistoryEntity data);


    }

}
