/*
 * Binds a WeChat id to the account for an activity screen. One request is sent, the server message
 * is toasted, and onSuccess runs on code 1. Progress is shown before the call and hidden from
 * OnCompleted or OnFail.
 */
package com.sellalio.monster.presenter.mine;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;

import java.util.HashMap;
import java.util.Map;

public class BindWeChatPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public BindWeChatPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    /**
     * The id is sent unchanged under "wechat_id"; an empty or null string is not checked here and
     * reaches the request as is.
     */
    public void bindWechatId(String weChat) {
        Map<String, Object> param = new HashMap<>();
        param.put("wechat_id", weChat);
        view.showProgress();
        appModel.bindWechatId(param)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // The message is toasted on every reply, success or not, and before
                        // onSuccess runs.
                        view.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 1){
                            view.onSuccess();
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

    public interface View extends IBaseView {
        void onSuccess();
    }
}
