/*
 * Drives a payment-choice fragment: it loads one order's details and submits either an order
 * payment or a recharge payment through AppModel, then reports each outcome to the View callbacks.
 * Every request shows progress first and is bound to the fragment's DESTROY event. A response
 * counts as success only when its code is 1. Progress is hidden in OnFail or OnCompleted and never
 * in OnSuccess. Both payment methods turn the response data into a PayResultEntity in the same
 * way.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.PayResultEntity;

import java.util.HashMap;
import java.util.Map;

public class SelectPayMethodFragmentPresenter implements IBasePresenter {

    /**
     * Supplied by the hosting fragment and kept for the presenter's lifetime; every callback below
     * reports to it.
     */
    View view;
    /**
     * AppModel instance created in the constructor, and the source of all three request streams.
     */
    AppModel appModel;

    public SelectPayMethodFragmentPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * Sends a single key, so orderInfo("42") builds the request map {id=42}.
     */
    public void orderInfo(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        view.showProgress();
        // bindUntilEvent(DESTROY) from RxLifecycle ends the subscription when the fragment is
        // destroyed, so a late response does not reach the view.
        appModel.orderInfo(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<OrderDetailEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<OrderDetailEntity> bean) {
                        // A code of 1 hands the typed data straight to the view. Any other code
                        // sends the server message to orderInfoError, the same callback that a
                        // network failure uses.
                        if (bean.code == 1) {
                            view.setOrderInfo(bean.data);
                        } else {
                            view.orderInfoError(bean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Progress is hidden here as well as in OnCompleted, so the indicator is
                        // also cleared on the error path.
                        view.hideProgress();
                        view.orderInfoError(ex.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Pays an existing order: payOrder(2, "88") sends {pay_type=2, order_id=88}. payType is passed
     * back unchanged in paySuccess, so the view receives the method it asked for.
     */
    public void payOrder(int payType, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", payType);
        map.put("order_id", orderId);
        view.showProgress();
        appModel.payOrder(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            PayResultEntity entity;
                            // The data may arrive as a bare string or as an object. A string fills
                            // only sn and leaves the other PayResultEntity fields at their
                            // defaults. Anything else is serialised to JSON and parsed back as
                            // PayResultEntity, because a raw ResponseBean carries untyped data.
                            if (bean.data instanceof String) {
                                entity = new PayResultEntity();
                                entity.sn = (String) bean.data;
                            } else {
                                entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data),
                                        PayResultEntity.class);
                            }
                            view.paySuccess(payType, entity);
                        } else {
                            // A rejected payment shows the server message first and then calls
                            // payError.
                            view.toast(bean.msg);
                            view.payError();
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.hideProgress();
                        // String.valueOf turns a null message into the text null, so toast never
                        // receives null.
                        view.toast(String.valueOf(ex.getMsg()));
                        view.payError();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }


    /**
     * Follows the same flow as payOrder against the recharge endpoint, with the same keys and the
     * same string-or-object handling of data. Here a code other than 1 calls only payError, with
     * no toast.
     */
    public void payRecharge(int payType, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", payType);
        map.put("order_id", orderId);
        view.showProgress();
        appModel.payRecharge(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            PayResultEntity entity;
                            if (bean.data instanceof String) {
                                entity = new PayResultEntity();
                                entity.sn = (String) bean.data;
                            } else {
                                entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data),
                                        PayResultEntity.class);
                            }
                            view.paySuccess(payType, entity);
                        } else {
                            view.payError();
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        view.hideProgress();
                        view.toast(String.valueOf(ex.getMsg()));
                        view.payError();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    public interface View extends IBaseFragmentView {
        void setOrderInfo(OrderDetailEntity entity);

        void orderInfoError(String msg);

        void paySuccess(int payType, PayResultEntity entity);

        void payError();
    }
}
