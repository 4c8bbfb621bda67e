/*
 * Shows the deposit-free rental options. initViews sets the layout, binds the views, injects
 * routing extras and asks the presenter for platform settings. The presenter answers through
 * setPlatformSetting, which fills the three text views. The base class gets the presenter and its
 * View interface from getPresenterClass and getViewClass.
 */
package com.sellalio.monster.ui.home;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.presenter.home.CarRentalFreePresenter;

public class CarRentalFreeActivity extends BaseActivity<CarRentalFreePresenter, CarRentalFreePresenter.View> implements CarRentalFreePresenter.View {
    @BindView(R.id.tv_ali_pay_free)
    TextView tvAliPayFree;
    @BindView(R.id.tv_wechat_pay_score)
    TextView tvWechatPayScore;
    @BindView(R.id.tv_deposit_content)
    TextView tvDepositContent;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_car_rental_free);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        this.setTitleText("租车免押方式");
        bindUiStatus(1);
        // The request is made after ButterKnife.bind, so the text views are already bound when a
        // reply fills them.
        mPresenter.platformSetting();
    }

    @Override
    protected Class getPresenterClass() {
        return CarRentalFreePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return CarRentalFreePresenter.View.class;
    }


    @Override
    public void setPlatformSetting(PlatformSettingEntity platformSetting) {
        // aliPayFree fills the single %s placeholder; a value of 600, for example, makes the first
        // line read 芝麻信用分600分及以上.
        tvAliPayFree.setText(String.format("芝麻信用分%s分及以上\n" +
                "到店扫码即可申请减免\n" +
                "预约取车前都可免费取消\n" +
                "车辆违章押金\n" +
                "具体金额以订单页面显示为准", platformSetting.aliPayFree));
        tvWechatPayScore.setText(String.valueOf(platformSetting.wechatPayScore));
        // depositContent is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal tags.
        tvDepositContent.setText(Html.fromHtml(platformSetting.depositContent));
    }
}
