/*
 * Fetches the list of insurance options for an activity screen and hands it to the View. The
 * request is bound to the activity's DESTROY event, takes no parameters and shows no progress
 * indicator.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.InsuranceEntity;

import java.util.List;

public class InsurancePresenter implements IBasePresenter {
    View view;
    AppModel appModel;

    public InsurancePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void insurance() {

        appModel.insurance()
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<List<InsuranceEntity>>>() {

                    @Override
                    public void OnSuccess(ResponseBean<List<InsuranceEntity>> bean) {
                        // The list arrives already typed, so no JSON conversion is needed; for any
                        // other code or on failure setInsurance is never called, and the View
                        // keeps its previous content.
                        if (bean.code == 1) {
                            view.setInsurance(bean.data);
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
        void setInsurance(List<InsuranceEntity> list);
    }
}
