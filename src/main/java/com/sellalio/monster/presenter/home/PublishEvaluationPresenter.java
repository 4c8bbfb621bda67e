/*
 * Supports a screen where the user reviews an order: it loads the order, uploads media files one
 * at a time and submits the review. orderInfo and commentSubmit show progress and hide it on both
 * the fail and completed paths. uploadImg hides progress in its success and fail callbacks but
 * never shows it itself. All three requests are bound to the activity's DESTROY event. Each upload
 * that returns code 1 delivers its result through setUploadImg, and a submitted review ends with
 * submitFinish.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.util.ValidatorString;

import java.util.HashMap;
import java.util.Map;

public class PublishEvaluationPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public PublishEvaluationPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }
    /**
     * Same order lookup as OrderDetailPresenter.orderInfo: progress is shown, and the data is
     * passed on only for code 1.
     */
    public void orderInfo(String id){
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        view.showProgress();
        appModel.orderInfo(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<OrderDetailEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<OrderDetailEntity> responseBean) {
                        if (responseBean.code == 1){
                            view.setOrderInfo(responseBean.data);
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
     * 评论
     * @param params
     */
    public void commentSubmit(Map<String,Object> params){
        view.showProgress();
        appModel.commentSubmit(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The server message is toasted for every response that arrives;
                        // submitFinish runs only after it and only for code 1.
                        view.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 1) {
                            view.submitFinish();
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

    public void uploadImg(String file){
        // ValidatorString.isVideo picks the upload type; any file it does not report as a video is
        // sent as "image".
        String type = ValidatorString.isVideo(file)?"video":"image";
        appModel.uploadImg(type,file)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UploadEntity>>() {


                    @Override
                    public void OnSuccess(ResponseBean<UploadEntity> responseBean) {
                        // Progress is hidden here, and again in OnFail, because this subscriber's
                        // OnCompleted does nothing.
                        view.hideProgress();
                        if (responseBean.code == 1){
                            view.setUploadImg(responseBean.data);
                        }else {
                            // A code other than 1 shows the server message instead of delivering
                            // an UploadEntity.
                            view.toast(String.valueOf(responseBean.msg));
                        }


                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Prints the stack trace, hides progress and toasts the exception's
                        // message.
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
     * setUploadImg receives one UploadEntity for each uploadImg call that returns code 1.
     */
    public interface View extends IBaseView {
        void setUploadImg(UploadEntity entity);

        void setOrderInfo(OrderDetailEntity entity);

        void submitFinish();
    }
}
