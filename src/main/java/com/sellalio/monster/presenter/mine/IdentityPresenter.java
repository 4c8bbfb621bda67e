/*
 * Runs identity certification for an activity screen: it loads any existing certification, uploads
 * ID card photos, asks the server to read one card side, and submits the final form. Every request
 * ends with the activity's DESTROY event and reports through the View, and code 1 marks success
 * throughout. The class keeps no state between calls, so what a later call needs, such as the
 * imgUrl passed to toolsIdCard, comes from the caller.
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
import com.sellalio.monster.entity.CertificationEntity;
import com.sellalio.monster.entity.ToolsIdCardEntity;
import com.sellalio.monster.entity.UploadEntity;

import java.util.HashMap;
import java.util.Map;

public class  IdentityPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public IdentityPresenter(View realNameAuthentication) {
        view = realNameAuthentication;
        appModel = new AppModel();
    }

    /**
     * Loads the current certification, if any. A code-1 reply with null data, or any other code,
     * leaves the view untouched, so the screen keeps what it shows.
     */
    public void certificationIdCard() {
        view.showProgress();
        appModel.certificationIdCard()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean certificationEntityResponseBean) {
                        if (certificationEntityResponseBean.code == 1 && certificationEntityResponseBean.data != null) {
                            // This is the same JSON round trip as in toolsIdCard, here producing a
                            // CertificationEntity from the untyped data.
                            CertificationEntity certification = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(certificationEntityResponseBean.data), CertificationEntity.class);
                            view.certificationIdCard(certification);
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
     * Uploads the photo under the form field "image" and passes the UploadEntity to setUploadImg
     * on code 1; other codes toast the message. It hides progress on every outcome without showing
     * it, so an indicator the caller showed before uploading is cleared here.
     */
    public void uploadImg(String imgPath) {
        appModel.uploadImg("image", imgPath)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UploadEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<UploadEntity> uploadResponseBean) {
                        view.hideProgress();
                        if (uploadResponseBean.code == 1){
                            view.setUploadImg(uploadResponseBean.data);
                        } else {
                            view.toast(String.valueOf(uploadResponseBean.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // This is the only method in this class whose failure path tells the user,
                        // by toasting the exception's message.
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
     * Submits the certification form with param as given. Every reply's message is toasted, and
     * certificationSuccess runs only on code 1.
     */
    public void certificationIdCardPost(Map<String, Object> param) {
        view.showProgress();
        appModel.certificationIdCardPost(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entityResponseBean) {
                        view.toast(String.valueOf(entityResponseBean.msg));
                        if (entityResponseBean.code == 1) {
                            view.certificationSuccess();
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
     * Asks the server to read one ID card image, with imgUrl under "id_card" and side under
     * "side", both passed through unchecked. Unlike the other methods, any reply code other than 1
     * is reported through toolsIdCardFail; a failed request calls neither callback and only hides
     * progress.
     */
    public void toolsIdCard(String imgUrl, String side) {
        view.showProgress();
        Map<String, Object> param = new HashMap<>();
        param.put("id_card", imgUrl);
        param.put("side", side);
        appModel.toolsIdCard(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        if (responseBean.code == 1){
                            // data is untyped, so it is written to JSON and read back as
                            // ToolsIdCardEntity.
                            ToolsIdCardEntity entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(responseBean.data), ToolsIdCardEntity.class);
                            view.setToolsIdCard(entity);
                        }else {
                            view.toolsIdCardFail();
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
     * Screen callbacks for the certification steps; toolsIdCardFail is the only one that reports a
     * negative server reply.
     */
    public interface View extends IBaseView {
        void certificationIdCard(CertificationEntity certification);

        void setUploadImg(UploadEntity img);

        void certificationSuccess();

        void setToolsIdCard(ToolsIdCardEntity entity);

        void toolsIdCardFail();
    }
}
