/*
 * Loads the home screen's data for a location by sending longitude, latitude and city strings to
 * AppModel.home and converting the JSON payload into a HomeEntity for the View. The request stops
 * when the hosting fragment is destroyed.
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
import com.sellalio.monster.entity.HomeEntity;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter implements IBasePresenter {

    private AppModel model;
    private View view;

    public HomePresenter(View view) {
        this.model = new AppModel();
        this.view = view;
    }

    public void home(String longitude, String latitude, String city) {
        // All three values are put in the map as given, so a null argument becomes a null map
        // value.
        Map<String, String> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("city", city);
        model.home(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            // The data is untyped here, so it goes through a JSON round trip to
                            // become a HomeEntity.
                            HomeEntity homeEntity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), HomeEntity.class);
                            view.homeSuccess(homeEntity);
                        } else {
                            // For any code other than 1 the view still gets a callback, with an
                            // empty HomeEntity; a network failure produces no callback at all.
                            view.homeSuccess(new HomeEntity());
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

    public interface View extends IBaseFragmentView {

        void homeSuccess(HomeEntity bean);
    }


}
