/*
 * Handles sign-up in two steps: getSmsCode requests a verification code for a username, and
 * register sends the username, the password and that code. Each request shows progress, is bound
 * to the activity's DESTROY event and hides progress in OnFail or OnCompleted. A response code of
 * 1 is the only success; other codes and network failures toast their message.
 */
package com.sellalio.monster.presenter.login;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter implements IBasePresenter {

    private AppModel model;
    private View view;

    public interface View extends IBaseView {
        void setVerification();

        void registerSuccess();
    }

    public RegisterPresenter(View view) {
        this.model = new AppModel();
        this.view = view;
    }

    /**
     * Only setVerification is called on success; no countdown or retry limit for the code is kept
     * here.
     */
    public void getSmsCode(String username) {
        view.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        model.verificationCode(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            view.setVerification();
                        } else {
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

    /**
     * No password confirmation is sent, unlike the password reset request; the three strings go
     * into the map as given.
     */
    public void register(String username, String password, String verify) {
        view.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("verification_code", verify);
        model.register(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The server message is toasted on both success and failure, and
                        // registerSuccess is called only for code 1.
                        if (bean.code == 1) {
                            view.toast(String.valueOf(bean.msg));
                            view.registerSuccess();
                        } else {
                            view.toast(String.valueOf(bean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // String.valueOf turns a null error message into the text null.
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
