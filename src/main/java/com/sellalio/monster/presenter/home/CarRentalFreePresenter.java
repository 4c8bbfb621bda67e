/*
 * Loads platform settings for an activity screen and reports the outcome through bindUiStatus as
 * well as setPlatformSetting. The request stops at the activity's DESTROY event.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.PlatformSettingEntity;

public class CarRentalFreePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public CarRentalFreePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void platformSetting() {

        appModel.platformSetting()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<PlatformSettingEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<PlatformSettingEntity> bean) {
                        // Status 6 is set for any delivered response before the code is checked,
                        // so a code other than 1 still reaches this status without any settings.
                        view.bindUiStatus(6);
                        if (bean.code == 1) {
                            view.setPlatformSetting(bean.data);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request sets status 3 instead, and setPlatformSetting is not
                        // called.
                        view.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public interface View extends IBaseView {
        void setPlatformSetting(PlatformSettingEntity entity);
    }
}
