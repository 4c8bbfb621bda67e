/*
 * Fetches one page of recommender-guide content and passes it to an activity view.
 * userRecommendGuide sends the page number as a string under "page" and binds the call to the
 * activity's DESTROY event. It forwards the data only when the code is 1. No progress is shown,
 * and the fail and completed callbacks are empty, so after an error the view receives nothing.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.UserRecommendGuidePage;

import java.util.HashMap;
import java.util.Map;

public class RecommendationGuidelinePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public RecommendationGuidelinePresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     *推荐人规则
     */
    public void userRecommendGuide(int page){
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        appModel.userRecommendGuide(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UserRecommendGuidePage>>() {

                    @Override
                    public void OnSuccess(ResponseBean<UserRecommendGuidePage> responseBean) {
                        if (responseBean.code == 1){
                            view.userRecommendGuide(responseBean.data);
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

        /**
         * Has the same name as the presenter method; receives the page object only for a response
         * with code 1.
         */
        void userRecommendGuide(UserRecommendGuidePage data);
    }
}
