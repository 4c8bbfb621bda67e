/*
 * Lists and deletes the user's driving licences for an activity screen. drivingLicense fetches one
 * page and passes code-1 data to setDrivingLicense, while drivingLicenseDelete removes one entry
 * and then asks the view to reload. Both requests end with the activity's DESTROY event, and
 * failures show no message.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.DrivingLicenseEntity;

import java.util.HashMap;
import java.util.Map;

public class DriverManagementPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public DriverManagementPresenter(View driverSetting) {
        view = driverSetting;
        appModel = new AppModel();
    }

    /**
     * Sends page as an int, so page 1 becomes {"page": 1}; list loads show no progress.
     */
    public void drivingLicense(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        appModel.drivingLicense(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<DrivingLicenseEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<DrivingLicenseEntity> drivingLicenseEntityResponseBean) {
                        if (drivingLicenseEntityResponseBean.code == 1){
                            view.setDrivingLicense(drivingLicenseEntityResponseBean.data);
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
     * Deletes the licence with this id. On code 1 the view reloads through loadBaseData instead of
     * being told which row went away, and no message is toasted either way. The progress shown
     * here is hidden from OnCompleted or OnFail.
     */
    public void drivingLicenseDelete(int id) {
        view.showProgress();
        Map<String, Object> param = new HashMap<>();
        // The id goes under the key "id", the same key that AddDriverPresenter's
        // drivingLicenseInfo uses for its lookup.
        param.put("id", id);
        appModel.drivingLicenseDelete(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean drivingLicenseEntityResponseBean) {
                        if (drivingLicenseEntityResponseBean.code == 1){
                            // loadBaseData is not declared in View below, so it comes from
                            // IBaseView, and the reload runs through the screen's base loading
                            // path rather than through a method of this presenter.
                            view.loadBaseData();
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.hideProgress();
                    }
                });
    }


    /**
     * Only the list callback is declared here; a successful delete is reported through the
     * inherited loadBaseData.
     */
    public interface View extends IBaseView {
        void setDrivingLicense(DrivingLicenseEntity drivingLicense);
    }
}
