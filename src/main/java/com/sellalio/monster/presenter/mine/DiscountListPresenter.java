/*
 * Loads a page of the user's coupons, filtered by status, for a fragment. The request ends with
 * the fragment's DESTROY event, and only code-1 data reaches setMyCoupon. Other codes and failures
 * change nothing on screen.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.MyCouponEntity;

import java.util.HashMap;
import java.util.Map;

public class DiscountListPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public DiscountListPresenter(View discountListView) {
        this.view = discountListView;
        appModel = new AppModel();
    }

    /**
     * Both ints are sent as strings, so status 1 and page 3 give {"page": "3", "status": "1"}. The
     * valid status numbers are not checked here; any int is passed through.
     */
    public void myCoupon(int status, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("status", String.valueOf(status));
        appModel.myCoupon(param)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<MyCouponEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<MyCouponEntity> myCouponEntityResponseBean) {
                        if (myCouponEntityResponseBean.code == 1){
                            view.setMyCoupon(myCouponEntityResponseBean.data);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    public interface View extends IBaseFragmentView {

        void setMyCoupon(MyCouponEntity myCouponEntity);

    }
}
