/*
 * Fetches the current user's profile and the platform settings for a fragment-hosted screen, as
 * two independent requests that can be issued in either order. Each stops at the fragment's
 * DESTROY event and updates the View only when the response code is 1; failures and other codes
 * leave the View untouched.
 */
package com.sellalio.monster.presenter;

import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.entity.UserInfoEntity;

public class MyPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public MyPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * No progress indicator is shown or hidden here.
     */
    public void userInfo() {

        appModel.userInfo()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UserInfoEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<UserInfoEntity> bean) {
                        if (bean.code == 1) {
                            // The typed payload is passed directly, without the JSON round trip
                            // used where a raw ResponseBean is subscribed.
                            view.setUserInfo(bean.data);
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
     * Follows the same shape as userInfo, and the settings arrive already typed as
     * PlatformSettingEntity.
     */
    public void platformSetting() {

        appModel.platformSetting()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<PlatformSettingEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<PlatformSettingEntity> bean) {
                        if (bean.code == 1) {
                            view.setPlatformSetting(bean.data);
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
     * Callbacks are invoked only on code 1, so implementations need not check the response
     * themselves.
     */
    public interface View extends IBaseFragmentView {
        void setUserInfo(UserInfoEntity userInfo);

        void setPlatformSetting(PlatformSettingEntity entity);

    }
}
