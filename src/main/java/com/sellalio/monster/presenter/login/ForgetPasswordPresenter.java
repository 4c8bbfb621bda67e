/*
 * Drives password recovery in two steps: getSmsCode asks AppModel for a verification code for a
 * username, and passwordReset sends the new password together with that code. Both requests show
 * progress, are bound to the activity's DESTROY event and hide progress in OnFail or OnCompleted.
 * Only a code of 1 moves the view on, through setVerification or registerSuccess. Other codes and
 * network errors are shown as a toast.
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

public class ForgetPasswordPresenter implements IBasePresenter {

    private AppModel model;
    private View view;

    public interface View extends IBaseView {
        void setVerification();

        void registerSuccess();
    }

    public ForgetPasswordPresenter(View view) {
        this.model = new AppModel();
        this.view = view;
    }

    /**
     * Sends {username=...}. Success is reported only through setVerification; the presenter keeps
     * no record that a code was sent.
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
     * Sends four keys: username, password, password_confirm and verification_code. password and
     * confirmPassword are sent as given and are not compared here.
     */
    public void passwordReset(String username, String password, String confirmPassword, String verify) {
        view.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("password_confirm", confirmPassword);
        map.put("verification_code", verify);
        model.passwordReset(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            // The server message is shown on success as well as on failure;
                            // registerSuccess is called after it.
                            view.toast(String.valueOf(bean.msg));
                            view.registerSuccess();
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
}
