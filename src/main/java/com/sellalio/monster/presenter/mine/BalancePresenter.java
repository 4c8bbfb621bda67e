/*
 * Fetches the user's balance for an activity screen and hands it to the View when the reply code
 * is 1. Any other code or a failure is ignored silently, and the request stops with the activity's
 * DESTROY event.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.UserBalanceEntity;

public class BalancePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public BalancePresenter(View balanceSetting) {
        view = balanceSetting;
        appModel = new AppModel();
    }

    /**
     * No progress is shown or hidden, so during a slow reply the screen stays as it is until data
     * arrives.
     */
    public void userBalance() {
        appModel.userBalance()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UserBalanceEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<UserBalanceEntity> userBalanceEntityResponseBean) {
                        if (userBalanceEntityResponseBean.code == 1){
                            view.userBalance(userBalanceEntityResponseBean.data);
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

    public interface View extends IBaseView {
        void userBalance(UserBalanceEntity userBalance);
    }
}
