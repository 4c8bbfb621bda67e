/*
 * Loads the user's driving licenses for a driver-selection activity. drivingLicenseList calls
 * AppModel.drivingLicenseList with no parameters, binds it to the activity's DESTROY event, and
 * passes the typed list straight to setDrivingLicenseList when the code is 1. Because the
 * subscriber is already typed as a list, no Gson conversion is needed, unlike in
 * SelectCarPresenter. Failures and other codes leave the view untouched, and no progress is shown.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.DrivingInfoEntity;

import java.util.List;

public class SelectDriverPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public SelectDriverPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * 获取驾驶证列表
     */
    public void drivingLicenseList(){
        appModel.drivingLicenseList()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<List<DrivingInfoEntity>>>() {

                    @Override
                    public void OnSuccess(ResponseBean<List<DrivingInfoEntity>> responseBean) {
                        if (responseBean.code == 1) {
                            view.setDrivingLicenseList(responseBean.data);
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
    public interface View extends IBaseView {
        void setDrivingLicenseList(List<DrivingInfoEntity> data);
    }
}
