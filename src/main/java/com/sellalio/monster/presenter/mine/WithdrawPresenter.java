/*
 * Reads the user's balance for a withdrawal screen and submits a withdrawal request built by the
 * screen. The two calls share no state: userBalance shows no progress and reports failures by
 * toast, while withdrawalSubmit wraps its request in showProgress and hideProgress. Both streams
 * are bound to the activity's DESTROY event.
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

import java.util.Map;

public class WithdrawPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public WithdrawPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public void userBalance(){
        // Codes other than 1 leave the view untouched; a failed request shows its error text.
        appModel.userBalance().compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<UserBalanceEntity>>() {
            @Override
            public void OnSuccess(ResponseBean<UserBalanceEntity> bean) {
                if (bean.code == 1){
                    view.userBalance(bean.data);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                view.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * The map is forwarded unchanged; its keys come from the screen and AppModel. The server msg
     * is toasted for every successful response, and withdrawalSubmit is signalled only when code
     * is 1, so a rejected request shows the message and leaves the screen otherwise as it was.
     */
    public void withdrawalSubmit(Map<String, Object> map){
        view.showProgress();
        appModel.withdrawalSubmit(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                view.toast(String.valueOf(bean.msg));
                if (bean.code == 1){
                    view.withdrawalSubmit();
                }
            }

            // Progress is hidden here and in OnCompleted; this callback shows no message.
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
     * withdrawalSubmit carries no data; the screen learns only that a response came back with code
     * 1.
     */
    public interface View extends IBaseView {
        void userBalance(UserBalanceEntity data);
        void withdrawalSubmit();

    }

}
