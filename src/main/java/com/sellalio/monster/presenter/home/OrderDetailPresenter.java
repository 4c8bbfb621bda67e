/*
 * Loads one order's details for an activity screen and passes them to the view. orderInfo puts the
 * id into a parameter map, shows progress, and calls AppModel.orderInfo bound to the activity's
 * DESTROY event, so a destroyed screen gets no callbacks. Progress is hidden in both the fail and
 * the completed callbacks, since either one can end the request. Only a response whose code equals
 * 1 reaches setOrderInfo; any other code leaves the view as it was, apart from the hidden
 * progress.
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

public class OrderDetailPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public OrderDetailPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     *订单详情
     * @param id
     */
    public void orderInfo(String id){
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        view.showProgress();
        appModel.orderInfo(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<OrderDetailEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<OrderDetailEntity> responseBean) {
                        if (responseBean.code == 1){
                            view.setOrderInfo(responseBean.data);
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
     * Implemented by the hosting screen; setOrderInfo gets the response data only when the code is
     * 1.
     */
    public interface View extends IBaseView {
        void setOrderInfo(OrderDetailEntity entity);
    }
}
