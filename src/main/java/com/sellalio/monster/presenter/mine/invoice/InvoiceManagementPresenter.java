/*
 * Fetches the orders offered for invoicing and passes them to the screen as a list of
 * OrderListEntity.DataDTO.
 */
package com.sellalio.monster.presenter.mine.invoice;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.OrderListEntity;

import java.util.List;

public class InvoiceManagementPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public InvoiceManagementPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * Only a response with code 1 reaches the view. OnFail and OnCompleted are empty, and no
     * progress or page status is set, so on any other outcome the screen keeps what it showed
     * before.
     */
    public void invoiceOrder() {
        appModel.invoiceOrder().compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<List<OrderListEntity.DataDTO>>>() {
            @Override
            public void OnSuccess(ResponseBean<List<OrderListEntity.DataDTO>> bean) {
                if (bean.code == 1) {
                    view.setInvoiceOrder(bean.data);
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
     * setInvoiceOrder is the only callback; the view has no callback for errors.
     */
    public interface View extends IBaseView {
        void setInvoiceOrder(List<OrderListEntity.DataDTO> data);

    }

}
