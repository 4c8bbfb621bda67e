/*
 * Supports a guide introduction details activity: it loads one recommended guide by id, loads a
 * list of recommended guides and sends a like for a guide. All requests are bound to the
 * activity's DESTROY event and reach the View only when the response code is 1.
 * userRecommendGuideInfo and guideDoLike show a progress indicator, while guideRecommend runs
 * without one.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.UserRecommendGuide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntroductionDetailsPresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public IntroductionDetailsPresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void userRecommendGuideInfo(int id) {
        view.showProgress();
        // The id is passed straight to AppModel instead of being wrapped in a parameter map as
        // guideDoLike does.
        appModel.userRecommendGuideInfo(id)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<UserRecommendGuide>>() {

                    @Override
                    public void OnSuccess(ResponseBean<UserRecommendGuide> bean) {
                        // Progress is hidden as soon as a response arrives, before the code is
                        // checked, and OnFail and OnCompleted hide it as well.
                        view.hideProgress();
                        if (bean.code == 1) {
                            view.setRecommendGuideInfo(bean.data);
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

    public void guideRecommend() {

        // Takes no parameters, and the list is delivered typed, with no JSON conversion.
        appModel.guideRecommend()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<List<UserRecommendGuide>>>() {

                    @Override
                    public void OnSuccess(ResponseBean<List<UserRecommendGuide>> bean) {
                        if (bean.code == 1) {
                            view.guideRecommend(bean.data);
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

    public void guideDoLike(int id) {
        view.showProgress();

        Map<String, Object> map = new HashMap<>();
        // The id is sent as a string, so 42 becomes "42", unlike myInfoRecommend, which sends its
        // id as an int.
        map.put("id", String.valueOf(id));
        appModel.guideDoLike(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            // setGuideDoLike carries no data, so the view is only told that the
                            // like succeeded; other codes produce no message.
                            view.setGuideDoLike();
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
     * setRecommendGuideInfo and guideRecommend receive typed payloads straight from the response.
     */
    public interface View extends IBaseView {
        void guideRecommend(List<UserRecommendGuide> list);

        void setRecommendGuideInfo(UserRecommendGuide recommendGuide);

        void setGuideDoLike();
    }
}
