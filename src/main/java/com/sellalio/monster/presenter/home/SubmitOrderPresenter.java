/*
 * Backs an order checkout screen with three independent requests built from maps the caller
 * assembles: orderCoupons loads discounts, and createOrder and submitOrder send the order and pass
 * typed results to the view. Each stream is bound to the activity's DESTROY event. Each success
 * body with code 1 is round-tripped through JSON into its entity class, because ResponseBean is
 * used raw. The presenter keeps no state between calls, and nothing here enforces an order among
 * them.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.CreateOrderEntity;
import com.sellalio.monster.entity.OrderCouponsEntity;
import com.sellalio.monster.entity.SubmitOrderEntity;

import java.util.Map;

public class SubmitOrderPresenter implements IBasePresenter {

    private AppModel model;
    private View view;

    public interface View extends IBaseView {
        void setOrderCoupons(OrderCouponsEntity entity);

        void setSubmitOrder(SubmitOrderEntity entity);

        void setCreateOrder(CreateOrderEntity entity);

        void setError(int code);
    }

    public SubmitOrderPresenter(View view) {
        this.model = new AppModel();
        this.view = view;
    }

    //加载优惠信息
    public void orderCoupons(Map<String, Object> map) {
        // Runs without a progress indicator and stays silent when it fails: a code other than 1,
        // or a network error, leaves the view untouched.
        model.orderCoupons(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            OrderCouponsEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), OrderCouponsEntity.class);
                            view.setOrderCoupons(entity);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    public void createOrder(Map<String, Object> map) {
        view.showProgress();
        model.createOrder(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Progress is hidden as soon as any response arrives, before the code is
                        // checked, and again in OnFail and OnCompleted.
                        view.hideProgress();
                        if (bean.code == 1) {
                            CreateOrderEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), CreateOrderEntity.class);
                            view.setCreateOrder(entity);
                        } else {
                            // Only the numeric code reaches the view and the server message is not
                            // passed on, so the view has to branch on the value of code.
                            view.setError(bean.code);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    //提交订单
    public void submitOrder(Map<String, Object> map) {
        // Unlike createOrder, a rejected submission is reported by toasting the server message;
        // setSubmitOrder runs only for code 1.
        view.showProgress();
        model.submitOrder(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            SubmitOrderEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), SubmitOrderEntity.class);
                            view.setSubmitOrder(entity);
                        } else {
                            // String.valueOf shows a null message as the text null.
                            view.toast(String.valueOf(bean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.toast(String.valueOf(ex.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }
}
