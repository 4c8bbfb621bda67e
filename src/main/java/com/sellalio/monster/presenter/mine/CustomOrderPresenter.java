/*
 * Loads one page of the user's custom orders for an activity screen and passes code-1 data to
 * setMyCustom. Failures and other codes are ignored.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.MyCustomEntity;

import java.util.HashMap;
import java.util.Map;

public class CustomOrderPresenter implements IBasePresenter {

    /**
     * The screen that receives setMyCustom; it is set in the constructor.
     */
    View view;
    AppModel appModel;

    public CustomOrderPresenter(View customOrder) {
        this.view = customOrder;
        appModel = new AppModel();
    }

    public void customOrder(int page) {
        // The raw Map type accepts a String value. Page is sent as text, so page 3 becomes
        // {"page": "3"}, whereas most presenters here send int pages.
        Map param = new HashMap<>();
        param.put("page", page+"");
        appModel.myCustom(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<MyCustomEntity>>() {
                    @Override
                    public void OnSuccess(ResponseBean<MyCustomEntity> myCustomEntityResponseBean) {
                        if (myCustomEntityResponseBean.code == 1){
                            view.setMyCustom(myCustomEntityResponseBean.data);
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

    public interface View extends IBaseView {
        void setMyCustom(MyCustomEntity customEntity);
    }

}
