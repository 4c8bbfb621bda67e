/*
 * Backs a car-selection activity: it loads car levels, brands and allocation options, builds a
 * default filter map and fetches car lists with it. The level, list, brand and allocation requests
 * subscribe with a raw ResponseBean, so each success path writes data back to JSON with GsonUtils
 * and reads it again as the concrete type, using a TypeToken or a class. getParams builds a map in
 * the shape that getCarList sends. Failures of the level, brand and allocation requests set UI
 * status 3, while a car-list failure passes an empty CarEntity.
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
import com.sellalio.monster.entity.AllocationsEntity;
import com.sellalio.monster.entity.BrandsEntity;
import com.sellalio.monster.entity.CarEntity;
import com.sellalio.monster.entity.LevelsEntity;
import com.sellalio.monster.entity.SelectCarWhere;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarPresenter implements IBasePresenter {

    private View view;
    private AppModel model;
    public SelectCarPresenter(View view) {
        this.view = view;
        model = new AppModel();
    }

    /**
     * 获取车级
     */
    public void levels() {
        // Sends an empty parameter map.
        model.levels(new HashMap<>())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Status 6 is set for every response that arrives, before the code check,
                        // so a code other than 1 still sets it and then delivers an empty list.
                        view.bindUiStatus(6);
                        if (bean.code == 1) {
                            // The anonymous TypeToken subclass keeps the generic
                            // List<LevelsEntity> type at runtime, which Gson needs in order to
                            // build LevelsEntity items instead of generic maps.
                            Type listType = new TypeToken<List<LevelsEntity>>() {
                            }.getType();
                            // Round trip: whatever object the raw bean holds is written to JSON
                            // and read back as the typed list.
                            List<LevelsEntity> levelsEntities = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), listType);
                            view.setLevels(levelsEntities);
                        } else {
                            // A code other than 1 gives the view an empty list rather than no call
                            // at all.
                            view.setLevels(new ArrayList<>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取车型列表
     * @param params
     */
    public void getCarList(Map<String,Object> params){

        model.getCarList(params)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Only code 1 updates the list; other codes leave the view unchanged,
                        // while a failed request sends an empty CarEntity.
                        if (responseBean.code == 1){
                            CarEntity carEntity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(responseBean.data), CarEntity.class);
                            view.setCarList(carEntity);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.setCarList(new CarEntity());

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取选车条件
     * @param condition
     * @return
     */
    public Map<String,Object> getParams(SelectCarWhere condition){
        Map<String,Object> selectCarWhere = new HashMap<>();
        // A boxed 0 shared by the gearbox, the two credit-deposit flags, the opening flag and the
        // sort entry.
        Integer defaultNumber = 0;
        // The map always starts at page 1; condition.startStore must be non-null, or reading its
        // id throws a NullPointerException.
        selectCarWhere.put("page",1);
        selectCarWhere.put("store_id",condition.startStore.id);//取车点id
        // HashMap accepts null values, so the brand, level, allocation, plate and price keys are
        // present with null values.
        selectCarWhere.put("brand_id",null);//品牌id
        selectCarWhere.put("level_id",null);//车级ID
        selectCarWhere.put("allocation_ids",null);//配置id
        selectCarWhere.put("gearbox",defaultNumber);//变速箱

        selectCarWhere.put("plate_number",null);

        selectCarWhere.put("is_ali_pay_score",defaultNumber);//支持支付宝信用免押
        selectCarWhere.put("is_wechat_pay_score",defaultNumber);//支持微信信用免押
        selectCarWhere.put("is_opening",defaultNumber);//营业中
        selectCarWhere.put("price",null);
        selectCarWhere.put("sort",defaultNumber);//排序
        return selectCarWhere;
    }
    /**
     * 获取品牌列表
     */
    public void getBrandsList(){
        // Uses the same Gson round trip as levels; only code 1 reaches the view, and, unlike
        // levels, no empty list is sent for other codes.
        model.getBrandsList(new HashMap<>())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            Type listType = new TypeToken<List<BrandsEntity>>() {
                            }.getType();
                            List<BrandsEntity> brandsEntities = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), listType);
                            view.setBrandsList(brandsEntities);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * Mirrors getBrandsList for allocation options: empty request map, typed list for code 1,
     * status 3 on failure.
     */
    public void getAllocationsList(){
        model.getAllocationsList(new HashMap<>())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 1) {
                            Type listType = new TypeToken<List<AllocationsEntity>>() {
                            }.getType();
                            List<AllocationsEntity> allocationsEntities = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(bean.data), listType);
                            view.setAllocationsList(allocationsEntities);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        view.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Each setter receives data already converted by the Gson round trip in its matching request.
     */
    public interface View extends IBaseView {
        void setLevels(List<LevelsEntity> levels);
        void setCarList(CarEntity carEntity);

        void setBrandsList(List<BrandsEntity> brandsEntities);

        void setAllocationsList(List<AllocationsEntity> allocationsEntities);
    }

}
