/*
 * Drives a deposit payment dialog fragment: orderInfo loads an order's details, and payDeposit
 * pays its deposit with a chosen pay type. Both show a progress indicator, hide it from the
 * failure and completion callbacks, and stop at the fragment's DESTROY event. Errors go to
 * orderInfoError or payError, and a successful payment is turned into a PayResultEntity for
 * paySuccess.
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

public class DepositPaymentFragmentDialogPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public DepositPaymentFragmentDialogPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void orderInfo(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The order id travels under the key "id" here but under "order_id" in payDeposit.
        map.put("id", orderId);
        view.showProgress();
        appModel.orderInfo(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<OrderDetailEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<OrderDetailEntity> bean) {
                        if (bean.code == 1) {
                            view.setOrderInfo(bean.data);
                        } else {
                            // A code other than 1 and a network failure both end in
                            // orderInfoError, carrying the server message or the exception's
                            // message respectively.
                            view.orderInfoError(bean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                        view.orderInfoError(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * payType is passed back to paySuccess unchanged, so the view can branch on it when handling
     * the result.
     */
    public void payDeposit(int payType, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", payType);
        map.put("order_id", orderId);

        view.showProgress();
        appModel.payDeposit(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            view.toast(String.valueOf(bean.msg));
                            PayResultEntity payResult;
                            // The payload may be a bare string or an object: a string such as "A1"
                            // becomes a PayResultEntity with only sn set to "A1", while an object
                            // is converted through a JSON round trip.
                            if (bean.data instanceof String) {
                                payResult = new PayResultEntity();
                                payResult.sn = (String) bean.data;
                            } else {
                                payResult = GsonUtils.getInstance()
                                        .fromJson(GsonUtils.getInstance().toJson(bean.data), PayResultEntity.class);
                            }
                            view.paySuccess(payType, payResult);

                        } else {
                            // A rejected payment toasts the message and calls payError, while a
                            // network failure only hides the progress indicator.
                            view.toast(bean.msg);
                            view.payError();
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

    public interface View extends IBaseFragmentView {
        void setOrderInfo(OrderDetailEntity orderInfo);

        void orderInfoError(String msg);

        void paySuccess(int payType, PayResultEntity payResult);

        void payError();
    }
}
