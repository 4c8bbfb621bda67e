/*
 * Loads the user's balance and a paged balance history for a fragment. Each request is bound to
 * the fragment's DESTROY event, and only code-1 data is passed to the View. Other codes and
 * failures are dropped with no message or progress change, so the fragment only ever receives
 * successful data.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.BalanceLogEntity;
import com.sellalio.monster.entity.UserBalanceEntity;

import java.util.HashMap;
import java.util.Map;

public class BalanceFragmentPresenter implements IBasePresenter {

    View view;
    /**
     * Unlike most presenters here, the model is created in the field initialiser, so it already
     * exists before the constructor body runs.
     */
    AppModel appModel = new AppModel();

    public BalanceFragmentPresenter(View view) {
        this.view = view;
    }

    /**
     * Requests the current balance with no parameters; the result reaches userBalance only on code
     * 1.
     */
    public void userBalance() {
        appModel.userBalance()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UserBalanceEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<UserBalanceEntity> responseBean) {
                        if (responseBean.code == 1) {
                            view.userBalance(responseBean.data);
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

    /**
     * Sends page as an int under "page", so page 2 becomes {"page": 2}. Whether the rows are
     * appended or replace the list is up to the view's balanceLog.
     */
    public void balanceLog(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        appModel.balanceLog(param)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<BalanceLogEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<BalanceLogEntity> responseBean) {
                        if (responseBean.code == 1){
                            view.balanceLog(responseBean.data);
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


    /**
     * Fragment-side callbacks; the view is an IBaseFragmentView so that bindUntilEvent accepts
     * FragmentEvent.
     */
    public interface View extends IBaseFragmentView {
        void userBalance(UserBalanceEntity data);
        void balanceLog(BalanceLogEntity balanceLogEntity);
    }
}
