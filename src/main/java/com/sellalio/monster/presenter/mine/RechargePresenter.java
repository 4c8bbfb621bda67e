/*
 * Submits a recharge amount and turns the response into a SubmitOrderEntity for the screen.
 * rechargeSubmit wraps the price in a one-entry map, shows progress, and on code 1 hands the view
 * an entity carrying the same price string.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.SubmitOrderEntity;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public RechargePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * The price is sent as given, as a string under the "price" key; nothing here parses it or
     * checks its range.
     */
    public void rechargeSubmit(String price) {
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        view.showProgress();
        appModel.rechargeSubmit(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                if (bean.code == 1) {
                    // bean.data has no declared type, so it is serialised back to JSON and parsed
                    // as SubmitOrderEntity. The price is then overwritten with the caller's value:
                    // rechargeSubmit("50") yields entity.price "50" whatever the response held.
                    SubmitOrderEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), SubmitOrderEntity.class);
                    entity.price = price;
                    view.rechargeSubmit(entity);
                } else view.toast(String.valueOf(bean.msg));
            }

            // Progress is hidden in OnFail and OnCompleted only; a code other than 1 toasts msg
            // instead.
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
        void rechargeSubmit(SubmitOrderEntity data);

    }

}
