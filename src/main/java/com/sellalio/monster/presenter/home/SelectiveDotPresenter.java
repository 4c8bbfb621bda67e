/*
 * Fetches stores near a position, filtered by city and keyword, and gives the list to the view;
 * the request is bound to the activity's DESTROY event. Progress is shown first and hidden in
 * OnFail or OnCompleted.
 */
package com.sellalio.monster.presenter.home;

import com.google.gson.reflect.TypeToken;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.StoresEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectiveDotPresenter implements IBasePresenter {

    private AppModel model;
    private View view;

    public interface View extends IBaseView {
        void storesSuccess(List<StoresEntity> entity);
    }

    public SelectiveDotPresenter(View view) {
        this.model = new AppModel();
        this.view = view;
    }

    /**
     * The four strings go into the map as given. HashMap accepts null, so an unset keyword stays
     * in the map as a null entry rather than being dropped.
     */
    public void stores(String longitude, String latitude, String city, String keyword) {
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("city", city);
        map.put("keyword", keyword);
        model.stores(map)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            // A TypeToken is needed because a Class object cannot carry the List's
                            // element type. bean.data is round-tripped through JSON to get typed
                            // StoresEntity items.
                            List<StoresEntity> entity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), new TypeToken<List<StoresEntity>>() {
                            }.getType());
                            view.storesSuccess(entity);
                        } else {
                            // Any code other than 1 still calls storesSuccess, with an empty list,
                            // so the view gets the same callback as for a search with no results.
                            view.storesSuccess(new ArrayList<StoresEntity>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A network failure only hides progress; storesSuccess is not called.
                        view.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        view.hideProgress();
                    }
                });
    }
}
