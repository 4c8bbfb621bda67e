/*
 * Drives a fragment-hosted customization screen by loading a detection price and a brand list, and
 * by submitting the customization form through AppModel. Each request is bound to the fragment's
 * DESTROY event with RxLifecycle, so results stop arriving once the fragment is gone. A response
 * counts as success only when its code is 1, and only then do the View callbacks fire. customPrice
 * and submitCustom show a progress indicator and hide it from the failure and completion
 * callbacks, while getBrandsList runs without one.
 */
package com.sellalio.monster.presenter;

import com.google.gson.reflect.TypeToken;
import com.obvatec.common.base.IBaseFragmentView;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.exception.ApiException;
import com.obvatec.common.rx.AbSubscriber;
import com.obvatec.common.uitls.GsonUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.sellalio.monster.AppModel;
import com.sellalio.monster.entity.BrandsEntity;
import com.sellalio.monster.entity.CustomPriceEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizePresenter implements IBasePresenter {

    /**
     * Both fields are set once in the constructor, and the view also serves as the lifecycle
     * source for every request.
     */
    View view;
    AppModel appModel;

    public CustomizePresenter(View view) {
        this.view = view;
        this.appModel = new AppModel();
    }

    /**
     * 定制检测价格
     */
    public void customPrice() {
        // Shown before the request starts, and OnSuccess never hides it, so hiding depends on
        // OnFail or OnCompleted.
        view.showProgress();

        appModel.customPrice()
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean<CustomPriceEntity>>() {

                    @Override
                    public void OnSuccess(ResponseBean<CustomPriceEntity> bean) {
                        // The data is already typed as CustomPriceEntity, so it is handed over
                        // directly; any other code leaves the view unchanged and shows no message.
                        if (bean.code == 1) view.setCustomPrice(bean.data);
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

    public void getBrandsList() {
        // Sends an empty parameter map, so the brand list is requested without filters.
        appModel.getBrandsList(new HashMap<>())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            // The raw ResponseBean leaves data untyped, so it is serialized back
                            // to JSON and parsed with a TypeToken into a List of BrandsEntity; for
                            // example, a JSON array of two brand objects becomes a two-element
                            // list.
                            List<BrandsEntity> list = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), new TypeToken<List<BrandsEntity>>() {
                            }.getType());
                            view.setBrandsList(list);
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
     * The caller builds the whole request body, and this method adds no keys of its own.
     */
    public void submitCustom(Map<String, Object> map) {
        view.showProgress();
        appModel.submitCustom(map)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // The server message is toasted for every code, success or not;
                        // String.valueOf turns a null msg into the text "null" instead of failing.
                        view.toast(String.valueOf(bean.msg));
                        if (bean.code == 1) {
                            view.submitCustomSuccess();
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

    public interface View extends IBaseFragmentView {
        void setCustomPrice(CustomPriceEntity customPrice);

        void setBrandsList(List<BrandsEntity> brandsList);

        void submitCustomSuccess();
    }
}
