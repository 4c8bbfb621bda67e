/*
 * Feeds a fragment-hosted service screen with platform settings and a paged list of questions.
 * Both requests are bound to the fragment's DESTROY event, pass data to the View only for response
 * code 1 and ignore failures, so the View keeps whatever it showed before. Neither request shows a
 * progress indicator.
 */
package com.sellalio.monster.presenter;

import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.entity.QuestionEntity;

import java.util.HashMap;
import java.util.Map;

public class ServicePresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public ServicePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    public void platformSetting() {

        appModel.platformSetting()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<PlatformSettingEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<PlatformSettingEntity> bean) {
                        if (bean.code == 1) {
                            view.setPlatformSetting(bean.data);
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

    /**
     * The page is sent as an integer under the key "page"; this class keeps no paging state, so
     * the caller tracks which page comes next.
     */
    public void question(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        appModel.question(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            // The untyped data is serialized to JSON and parsed into one
                            // QuestionEntity, so the whole page arrives as a single object.
                            QuestionEntity question = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), QuestionEntity.class);
                            view.setQuestion(question);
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

    /**
     * setQuestion receives one page per call, and any merging of pages is left to the
     * implementation.
     */
    public interface View extends IBaseFragmentView {
        void setPlatformSetting(PlatformSettingEntity entity);

        void setQuestion(QuestionEntity question);
    }
}
