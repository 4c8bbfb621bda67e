/*
 * Backs a feedback form: it fetches the list of feedback types, uploads an attached file, and
 * submits the form as a map built by the screen. It holds only the view and the model, so the
 * three calls share no state here. Every request is bound to the activity's DESTROY event through
 * the view, so results stop arriving once the screen is destroyed.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.FeedbackTypesEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.util.ValidatorString;

import java.util.List;
import java.util.Map;

public class OpinionFeedbackPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public OpinionFeedbackPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public void feedbackTypes(){
        // Codes other than 1 are ignored; a failed request shows its error text.
        appModel.feedbackTypes().compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<List<FeedbackTypesEntity>>>() {
            @Override
            public void OnSuccess(ResponseBean<List<FeedbackTypesEntity>> bean) {
                if (bean.code == 1){
                    view.setFeedbackTypes(bean.data); }
            }

            @Override
            public void OnFail(ApiException e) {
                view.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * The upload kind is chosen from the path: if ValidatorString.isVideo(path) is true the model
     * gets "video", otherwise "image". Any path that is not judged a video is sent as an image.
     */
    public void uploadImg(String path){
        String img;
        if (ValidatorString.isVideo(path)) {
            img = "video";
        } else {
            img = "image";
        }
        // hideProgress is called in OnSuccess and OnFail, and OnCompleted is empty; this method
        // does not call showProgress itself.
        appModel.uploadImg(img,path).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean<UploadEntity>>() {
            @Override
            public void OnSuccess(ResponseBean<UploadEntity> bean) {
                view.hideProgress();
                // A code other than 1 toasts the server msg instead of handing over data.
                // String.valueOf turns a null msg into the text "null".
                if (bean.code == 1){
                    view.setUploadImg(bean.data);
                }else view.toast(String.valueOf(bean.msg));
            }

            @Override
            public void OnFail(ApiException e) {
                // On failure the stack trace is printed, progress hidden and the exception's
                // message toasted.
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
     * The map is forwarded unchanged. The server msg is toasted for every successful response
     * whatever its code, and submitFeedback is called on the view only when code is 1. Here
     * bean.msg goes to toast directly, without String.valueOf.
     */
    public void submitFeedback(Map<String, Object> map){
        view.showProgress();
        appModel.submitFeedback(map).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                view.toast(bean.msg);
                if (bean.code == 1){
                    view.submitFeedback();
                }
            }

            // Progress is hidden in OnFail and OnCompleted; OnFail shows no message.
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
     * setUploadImg receives the UploadEntity of one upload per call.
     */
    public interface View extends IBaseView {
        void setFeedbackTypes(List<FeedbackTypesEntity> feedbackTypes);
        void setUploadImg(UploadEntity data);
        void submitFeedback();

    }

}
