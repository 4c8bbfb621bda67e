/*
 * Holds a view and an AppModel for a coupon-selection screen but defines no requests, and its View
 * adds nothing to IBaseView.
 */
package com.sellalio.monster.presenter.home;

import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.base.IBaseView;
import com.sellalio.monster.AppModel;

public class SelectCouponPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public SelectCouponPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public interface View extends IBaseView {
    }
}
