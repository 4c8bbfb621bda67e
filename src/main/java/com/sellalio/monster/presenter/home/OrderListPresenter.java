/*
 * Drives a fragment's order list: loading pages, deleting and cancelling orders, requesting a
 * refund, reading refund details and fetching platform settings. Every request is bound to the
 * fragment's DESTROY event through FragmentEvent, which is why View extends IBaseFragmentView. The
 * delete, cancel, refund-request and refund-detail calls show progress first and hide it in both
 * OnFail and OnCompleted; the list and settings calls show none. Delete, cancel and the refund
 * request all report success through the same deleteOrderSuccess callback, so the view handles all
 * three the same way.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.AfterCancelDetailEntity;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.entity.PlatformSettingEntity;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public OrderListPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    //订单列表
    public void orderList(int status,int page){
        Map<String,Object> params = new HashMap<>();
        params.put("status",status);
        params.put("page",page);
        appModel.orderList(params)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<OrderListEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<OrderListEntity> responseBean) {
                        if (responseBean.code == 1) {
                        view.setOrderList(responseBean.data);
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
     * 删除订单
     */
    public void deleteOrder(int order_id){
        Map<String,Object> params = new HashMap<>();
        params.put("id", order_id);
        view.showProgress();
        appModel.deleteOrder(params)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {


                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The server message is toasted before the code check, so the user sees it
                        // whether the delete succeeded or not.
                        view.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 1) {
                            view.deleteOrderSuccess();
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
     * Follows the same steps as deleteOrder but calls AppModel.cancelOrder; on code 1 it also
     * calls deleteOrderSuccess, so the view cannot tell a cancel from a delete by the callback.
     */
    public void cancelOrder(int order_id){
        Map<String,Object> params = new HashMap<>();
        params.put("id", order_id);
        view.showProgress();
        appModel.cancelOrder(params)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {


                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 1) {
                            view.deleteOrderSuccess();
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
     *退款申请
     * @param params
     */
    public void afterCancel(Map<String,Object> params){
        // The caller builds the whole parameter map, which is sent unchanged; the message toast
        // and the deleteOrderSuccess call on code 1 match deleteOrder.
        view.showProgress();
        appModel.afterCancel(params)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {


                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 1) {
                            view.deleteOrderSuccess();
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
     *退款详情
     * @param id
     */
    public void afterCancelDetail(int id){
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        view.showProgress();
        appModel.afterCancelDetail(params)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<AfterCancelDetailEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<AfterCancelDetailEntity> responseBean) {
                        if (responseBean.code == 1) {
                            // The request map is returned along with the data, so the view knows
                            // which id the detail belongs to; params is effectively final, which
                            // lets the anonymous subscriber capture it.
                            view.afterCancelDetailSuccess(params,responseBean.data);
                        }else {
                            // Unlike the list and settings calls, this method gives the user a
                            // toast both when the code is not 1 and when the request fails.
                            view.toast(String.valueOf(responseBean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The exception's message is toasted before progress is hidden;
                        // OnCompleted also hides progress for the successful path.
                        view.toast(String.valueOf(e.getMsg()));
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }

    /**
     *平台配置
     */
    public void platformSetting(){
        // Sends no parameters and shows no progress; the settings reach setPlatformSetting only
        // for code 1.
        appModel.platformSetting()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<PlatformSettingEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<PlatformSettingEntity> responseBean) {
                        if (responseBean.code == 1) {
                            view.setPlatformSetting(responseBean.data);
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
     * Fragment-side callbacks; deleteOrderSuccess serves the delete, cancel and refund-request
     * calls alike.
     */
    public interface View extends IBaseFragmentView {

        void setOrderList(OrderListEntity data);

        void deleteOrderSuccess();

        void afterCancelDetailSuccess(Map<String,Object> params,AfterCancelDetailEntity entity);

        void setPlatformSetting(PlatformSettingEntity entity);
    }
}
