/*
 * Loads the user's info and requests account log-off, passing the results to the View callbacks.
 * Each request comes from AppModel and is bound to the activity's DESTROY event, so RxLifecycle
 * ends the stream once the screen is destroyed. Only a response whose code is 1 reaches
 * setUserInfo or logOffSuccess.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.UserInfoEntity;

public class MyAccountPresenter implements IBasePresenter {

    /**
     * The screen that receives every result; it also supplies the lifecycle binding, progress,
     * toast and page-status calls used below.
     */
    View view;
    AppModel appModel;

    public MyAccountPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * No progress is shown here; the page status is set to 3 in OnFail and to 6 in OnCompleted. A
     * code other than 1 skips setUserInfo, and nothing else reacts to it in OnSuccess.
     */
    public void userInfo(){
        appModel.userInfo().compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<UserInfoEntity>>() {
            @Override
            public void OnSuccess(ResponseBean<UserInfoEntity> bean) {
                if (bean.code == 1){
                    view.setUserInfo(bean.data); }
            }

            @Override
            public void OnFail(ApiException e) {
                view.bindUiStatus(3);
            }

            @Override
            public void OnCompleted() {
                view.bindUiStatus(6);
            }
        });
    }

    /**
     * Progress is shown before the call and hidden only in OnFail and OnCompleted. The server msg
     * is toasted and logOffSuccess called only when code is 1, so a rejected log-off shows no
     * text.
     */
    public void logOff(){
        view.showProgress();
        appModel.logOff().compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                if (bean.code == 1){
                    view.toast(String.valueOf(bean.msg));
                    view.logOffSuccess();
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
     * Callbacks the hosting screen implements; setUserInfo receives bean.data as the response
     * holds it when code is 1.
     */
    public interface View extends IBaseView {
        void setUserInfo(UserInfoEntity userInfo);
        void logOffSuccess();

    }

}
