/*
 * Fetches one page of comments for a car and passes them to an activity view. carComment puts the
 * car id and the page number into the request as strings and binds the call to the activity's
 * DESTROY event. It forwards the data to setCarComment only when the response code is 1. No
 * progress is shown, and the fail and completed callbacks are empty, so after a failed request the
 * view receives nothing.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.CarCommentEntity;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluationPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public OrderEvaluationPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     *车辆评论列表
     * @param carId
     * @param page
     */
    public void  carComment(int carId,int page){
        // This map is typed to String, so both numbers are converted first; for example, carId 12
        // and page 2 become car_id "12" and page "2".
        Map<String,String> params = new HashMap<>();
        params.put("car_id",String.valueOf(carId));
        params.put("page",String.valueOf(page));
        appModel.carComment(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<CarCommentEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<CarCommentEntity> responseBean) {
                        if (responseBean.code == 1) {
                            view.setCarComment(responseBean.data);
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
        void setCarComment(CarCommentEntity entity);
    }
}
