/*
 * Lists and deletes the user's recommendations for an activity screen. myRecommend loads one page
 * quietly and passes code-1 data to setMyRecommend. deleteRecommend shows progress, toasts the
 * server message and calls deleteRecommendSuccess on code 1. Both requests end with the activity's
 * DESTROY event.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.MyRecommendEntity;

import java.util.HashMap;
import java.util.Map;

public class GuidelineListPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public GuidelineListPresenter(View guidelineListView) {
        this.view = guidelineListView;
        appModel = new AppModel();
    }

    public void myRecommend(int page) {
        Map<String, Object> param = new HashMap<>();
        // Page is sent as an int, so page 2 becomes {"page": 2}; other codes and failures leave
        // the list as it is.
        param.put("page", page);
        appModel.myRecommend(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<MyRecommendEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<MyRecommendEntity> myRecommendEntityResponseBean) {
                        if (myRecommendEntityResponseBean.code == 1){
                            view.setMyRecommend(myRecommendEntityResponseBean.data);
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
     * Unlike drivingLicenseDelete, this toasts every reply and reports success through
     * deleteRecommendSuccess, so the screen decides how to refresh.
     */
    public void deleteRecommend(int id) {
        view.showProgress();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        appModel.deleteRecommend(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        view.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 1){
                            view.deleteRecommendSuccess();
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
     * Callbacks for a loaded page and for a finished delete.
     */
    public interface View extends IBaseView {
        void setMyRecommend(MyRecommendEntity myRecommendEntity);

        void deleteRecommendSuccess();
    }
}
