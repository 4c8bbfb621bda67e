/*
 * Signs a user in either by password or by SMS code, and also fetches that code. Both login paths
 * parse a code-1 response into LoginEntity and store its token under the Authorization key through
 * SharedPreferencesHelper. They then replace the user held by UserInfoManager and set the user's
 * id as the JPush alias before calling loginSuccess. Every request shows progress, is bound to the
 * activity's DESTROY event and toasts the server or network message when it fails.
 */
package com.sellalio.monster.presenter.login;

import cn.jpush.android.api.JPushInterface;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.App;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.LoginEntity;
import com.sellalio.monster.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements IBasePresenter {

    private AppModel model;
    private View view;

    public interface View extends IBaseView {
        void setVerification();

        void loginSuccess();
    }

    public LoginPresenter(View view) {
        this.model = new AppModel();
        this.view = view;
    }

    public void login(String username, String password) {
        // Progress is shown before the map is built and is hidden only in OnFail or OnCompleted.
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        model.login(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // bean.data is untyped in the raw ResponseBean, so it is serialised back
                        // to JSON and parsed as LoginEntity to reach token and user.
                        if (bean.code == 1) {
                            LoginEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), LoginEntity.class);
                            // In this path the previous user is cleared first, then the token is
                            // stored, then the new entity is saved.
                            UserInfoManager.clearUser();
                            SharedPreferencesHelper.getInstance().put("Authorization", entity.token);
                            UserInfoManager.updateUser(entity);
                            //设置别名
                            JPushInterface.setAlias(App.getAppContext(), 1, String.valueOf(entity.user.id));
                            // loginSuccess runs only after the token and user are stored and the
                            // alias call has been made with the id converted to a string.
                            view.loginSuccess();
                        } else {
                            view.toast(String.valueOf(bean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A network failure is toasted first, and progress is hidden after it.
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
     * Works like the getSmsCode of the registration and password-reset presenters, reporting
     * success only through setVerification.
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
     * Logs in with an SMS code instead of a password, sending username and verification_code. A
     * success is handled like a password login.
     */
    public void verificationCodeLogin(String username, String verificationCode) {
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("verification_code", verificationCode);
        model.verificationCodeLogin(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            LoginEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), LoginEntity.class);
                            // Here the token is stored before the user record is cleared and
                            // rebuilt, which is the reverse of the order used in login.
                            SharedPreferencesHelper.getInstance().put("Authorization", entity.token);
                            UserInfoManager.clearUser();
                            UserInfoManager.updateUser(entity);
                            //设置别名
                            JPushInterface.setAlias(App.getAppContext(), 1, String.valueOf(entity.user.id));
                            view.loginSuccess();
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
