/*
 * Backs an activity for writing or editing a guide introduction: it uploads media files, loads an
 * existing recommendation by id, and submits either a new guide or an edit. Every request is bound
 * to the activity's DESTROY event, and a response counts as successful only when its code is 1.
 * Uploads report through setUploadImg or onFail, while both submit paths end in
 * guideSubmitSuccess, so the View handles create and edit the same way.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.MyInfoRecommendEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.util.ValidatorString;

import java.util.HashMap;
import java.util.Map;

public class AddIntroductionPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public AddIntroductionPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * ValidatorString.isVideo decides the upload type from the path: a path it accepts is sent as
     * "video", and any other path is sent as "image".
     */
    public void uploadImg(String path) {
        String type;
        if (ValidatorString.isVideo(path)) {
            type = "video";
        } else {
            type = "image";
        }
        appModel.uploadImg(type, path)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UploadEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<UploadEntity> bean) {
                        // Progress is hidden here and in OnFail before anything else, so the
                        // indicator clears whatever the outcome.
                        view.hideProgress();
                        if (bean.code == 1) {
                            view.setUploadImg(bean.data);
                        } else {
                            view.toast(String.valueOf(bean.msg));
                            view.onFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // An upload failure is printed, toasted with the exception's message and
                        // reported through onFail.
                        e.printStackTrace();
                        view.hideProgress();
                        view.toast(String.valueOf(e.getMsg()));
                        view.onFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The caller supplies the whole form, and on code 1 the view gets guideSubmitSuccess after the
     * server message is toasted.
     */
    public void guideSubmit(Map<String, Object> map) {
        view.showProgress();
        appModel.guideSubmit(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // bean.msg is passed as is here, unlike the String.valueOf wrapping used
                        // for uploads.
                        view.toast(bean.msg);
                        if (bean.code == 1) {
                            view.guideSubmitSuccess();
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
     * Loads a recommendation by its integer id; failures and other codes leave the view unchanged,
     * and no progress indicator is used.
     */
    public void myInfoRecommend(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        appModel.myInfoRecommend(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<MyInfoRecommendEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<MyInfoRecommendEntity> bean) {
                        if (bean.code == 1) {
                            view.setMyInfoRecommend(bean.data);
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
     * Uses the same flow as guideSubmit against a different AppModel call, and success is reported
     * through the same guideSubmitSuccess callback.
     */
    public void editRecommend(Map<String, Object> map) {
        view.showProgress();
        appModel.editRecommend(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        view.toast(bean.msg);
                        if (bean.code == 1) {
                            view.guideSubmitSuccess();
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
     * Requests bind to ActivityEvent, which matches this IBaseView host.
     */
    public interface View extends IBaseView {
        void onFail();

        void setUploadImg(UploadEntity uploadEntity);

        void guideSubmitSuccess();

        void setMyInfoRecommend(MyInfoRecommendEntity myInfoRecommendEntity);
    }
}
