/*
 * Loads an order for a payment-detail screen and sets the view's UI status from the outcome.
 * orderInfo calls AppModel.orderInfo bound to the activity's DESTROY event. A response with code 1
 * calls setOrderInfo and then bindUiStatus(6). Any other code, or a failed request, calls
 * bindUiStatus(3). No progress dialog is used, so the status value alone shows the result to the
 * view.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.OrderDetailEntity;

import java.util.HashMap;
import java.util.Map;

public class PayDetailPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public PayDetailPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public void orderInfo(String id){
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        appModel.orderInfo(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<OrderDetailEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<OrderDetailEntity> responseBean) {
                        if (responseBean.code == 1){
                            view.setOrderInfo(responseBean.data);
                            // Runs after setOrderInfo, so the view already holds the order when
                            // status 6 arrives.
                            view.bindUiStatus(6);
                        }else{
                            // A response that arrives but has a code other than 1 takes the same
                            // status, 3, as a failed request.
                            view.bindUiStatus(3);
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
    public interface View extends IBaseView {
        void setOrderInfo(OrderDetailEntity entity);
    }
}
