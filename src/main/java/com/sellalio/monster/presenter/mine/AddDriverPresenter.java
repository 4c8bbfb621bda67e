/*
 * Drives an activity screen for adding, editing and certifying a driving licence. Each public
 * method sends one request through AppModel, binds the stream to the activity's DESTROY event and
 * reports back through the View callbacks. A reply counts as successful only when its code is 1;
 * otherwise a method either toasts the server message or does nothing. The submit methods show
 * progress before the call and hide it from OnCompleted or OnFail, while uploadImg only hides it.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.DrivingInfoEntity;
import com.sellalio.monster.entity.UploadEntity;

import java.util.HashMap;
import java.util.Map;

public class AddDriverPresenter implements IBasePresenter {

    /**
     * The screen that receives every result; it is set once in the constructor and read from every
     * callback below.
     */
    View view;
    AppModel appModel;

    public AddDriverPresenter(View driverSetting) {
        view = driverSetting;
        // A new AppModel is created for each presenter instance rather than passed in.
        appModel = new AppModel();
    }

    /**
     * Uploads the file at imgPath under the form field name "image" and hands the UploadEntity to
     * setUploadImg on code 1. It never calls showProgress itself but hides progress on every
     * outcome, so an indicator the caller showed before uploading is cleared here.
     */
    public void uploadImg(String imgPath) {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below do not reach a screen that has gone.
        appModel.uploadImg("image", imgPath)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UploadEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<UploadEntity> uploadResponseBean) {
                        view.hideProgress();
                        // Only code 1 is success; any other code toasts the server's msg, wrapped
                        // in String.valueOf so a null msg shows as the text null instead of
                        // throwing.
                        if (uploadResponseBean.code == 1){
                            view.setUploadImg(uploadResponseBean.data);
                        } else {
                            view.toast(String.valueOf(uploadResponseBean.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure is printed and its message toasted, so the user sees
                        // it here, unlike in the two silent lookups further down.
                        e.printStackTrace();
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Submits a new licence with param passed to AppModel as given. The server message is toasted
     * on every reply and submitFeedback runs only on code 1. Progress is hidden from OnCompleted
     * or OnFail, and a failed request shows no toast.
     */
    public void addDrivingLicense(Map<String, Object> param) {
        view.showProgress();
        appModel.drivingLicenseAdd(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(responseBean.msg);
                        if (responseBean.code == 1){
                            view.submitFeedback();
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
     * Follows the same flow as addDrivingLicense against the edit request: toast the message, call
     * submitFeedback on code 1, and hide progress from OnCompleted or OnFail.
     */
    public void drivingLicenseEdit(Map<String, Object> param) {
        view.showProgress();
        appModel.drivingLicenseEdit(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(responseBean.msg);
                        if (responseBean.code == 1){
                            view.submitFeedback();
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
     * Loads one licence by id, sent as an int under "id", so id 7 becomes {"id": 7}. No progress
     * is shown, and a non-1 code or a failure leaves the view untouched, so the screen keeps what
     * it already shows.
     */
    public void drivingLicenseInfo(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        appModel.drivingLicenseInfo(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<DrivingInfoEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<DrivingInfoEntity> drivingInfoEntityResponseBean) {
                        if (drivingInfoEntityResponseBean.code == 1){
                            view.drivingLicenseInfo(drivingInfoEntityResponseBean.data);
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
     * Fetches the licence already on file for certification, with no parameters, and reuses the
     * drivingLicenseInfo callback so one form-filling path serves both loads.
     */
    public void certificationDrivingLicense() {
        appModel.certificationDrivingLicense()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean drivingInfoEntityResponseBean) {
                        // The null check means a code-1 reply without data leaves the view
                        // untouched instead of passing on an empty conversion.
                        if (drivingInfoEntityResponseBean.code == 1 && drivingInfoEntityResponseBean.data != null){
                            // The raw ResponseBean gives data no declared type, so it is
                            // serialised to JSON and parsed back to obtain a DrivingInfoEntity.
                            DrivingInfoEntity drivingInfo = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(drivingInfoEntityResponseBean.data), DrivingInfoEntity.class);
                            view.drivingLicenseInfo(drivingInfo);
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
     * Posts the certification form. The toast, submitFeedback on code 1 and the progress handling
     * match addDrivingLicense, so a screen can treat all three submits alike.
     */
    public void certificationDrivingLicensePost(Map<String, Object> param) {
        view.showProgress();
        appModel.certificationDrivingLicensePost(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(responseBean.msg);
                        if (responseBean.code == 1){
                            view.submitFeedback();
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
     * Callbacks the hosting screen supplies beyond IBaseView's progress, toast and lifecycle
     * binding; submitFeedback is shared by the add, edit and certification submits, and
     * drivingLicenseInfo by both loads.
     */
    public interface View extends IBaseView {
        void setUploadImg(UploadEntity img);
        void submitFeedback();
        void drivingLicenseInfo(DrivingInfoEntity drivingInfo);
    }
}
