/*
 * Shows the user's account header and a set of entries on the personal-centre screen, and sends
 * taps to other screens. Each onResume either asks MyPresenter for the user info and platform
 * settings, whose results come back through setUserInfo and setPlatformSetting, or, when logged
 * out, resets the header to default values. Every tap first requires login, and the service phone
 * entry also needs the platform settings to have arrived.
 */
package com.sellalio.monster.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.entity.UserInfoEntity;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.MyPresenter;
import com.sellalio.monster.ui.dialog.ShowShareDialog;
import com.sellalio.monster.util.GoActivityUtils;

/**
 * 个人中心Fragment
 */
public class MyFragment extends BaseFragment<MyPresenter, MyPresenter.View> implements MyPresenter.View {
    /**
     * Filled by ButterKnife.bind in initView and null until then.
     */
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_user_member)
    TextView tvUserMember;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_card_bag)
    TextView tvCardBag;
    @BindView(R.id.tv_bal)
    TextView tvBal;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Set only by setPlatformSetting; it stays null until the presenter answers, and while it is
     * null the phone entry ignores taps.
     */
    private PlatformSettingEntity mPlatformSettingEntity;

    /**
     * position goes into the arguments bundle under "position" so it is kept when the framework
     * recreates the fragment.
     */
    public static MyFragment newInstance(int position) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so balances and counts are fetched again each time
        // rather than cached.
        if (UserInfoManager.isLogin()) {
            mPresenter.userInfo();
            mPresenter.platformSetting();
        } else {
            // Uses the same circle-crop options and default avatar drawable as setUserInfo.
            Glide.with(getActivity())
                    .load("")
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_place_avatar)
                            .fallback(R.mipmap.ic_place_avatar)
                            .error(R.mipmap.ic_place_avatar))
                    .into(ivUserAvatar);
            tvUserTel.setText("");
            // These defaults mirror the fields setUserInfo fills, so no figures from a previous
            // login stay visible after logout.
            tvBal.setText("0.00");
            tvUserMember.setText("");
            // Hidden here and made visible again by setUserInfo.
            tvUserMember.setVisibility(View.GONE);
            tvDiscount.setText("0");
            tvVoucher.setText("0");
        }
    }

    @Override
    protected void initView() {
        // Binds both the @BindView fields and the @OnClick handler against the inflated root view.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected Class getPresenterClass() {
        return MyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return MyPresenter.View.class;
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves every listed id; the switch below picks the destination by view id.
     */
    @OnClick({R.id.ll_balance, R.id.ll_discount, R.id.ll_chit, R.id.ll_card_bag, R.id.ll_invoice, R.id.ll_traffic, R.id.rl_order, R.id.rl_remit,
            R.id.tv_tel, R.id.rl_feedback, R.id.ll_driver, R.id.rl_user_info, R.id.rl_guideline, R.id.iv_share_app, R.id.ll_protocol_center})
    public void onClick(View view) {
        // A logged-out user is sent to login before any id is examined.
        if (!UserInfoManager.isLogin()) {
            GoActivityUtils.goLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_user_info:
                ARouter.getInstance().build("/ui/mine/MyAccountActivity").navigation();
                break;
            case R.id.ll_balance:
                ARouter.getInstance().build("/ui/mine/BalanceActivity").navigation();
                break;
            case R.id.ll_discount:
                ARouter.getInstance().build("/ui/mine/DiscountActivity").navigation();
                break;
            case R.id.iv_share_app:
                ShowShareDialog showShareDialog = ShowShareDialog.newInstance();
                // The share dialog is shown as a child fragment anchored to the bottom of the
                // screen.
                showShareDialog.setGravity(Gravity.BOTTOM).show(getChildFragmentManager(), Gravity.BOTTOM);
                break;
            case R.id.rl_order:
                ARouter.getInstance().build("/ui/mine/CustomOrderActivity").navigation();
                break;
            case R.id.tv_tel:
                // Without the platform settings there is no number to dial, so the tap is ignored.
                if (mPlatformSettingEntity == null) {
                    return;
                }
                // ACTION_DIAL opens the dialler with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + mPlatformSettingEntity.servicePhone));
                startActivity(phoneIntent);
                break;
            case R.id.rl_feedback:
                ARouter.getInstance().build("/ui/mine/OpinionFeedbackActivity").navigation();
                break;
            case R.id.rl_remit:
                ARouter.getInstance().build("/ui/home/CarRentalFreeActivity").navigation();
                break;
            case R.id.rl_guideline:
                ARouter.getInstance().build("/ui/mine/GuidelineListActivity").navigation();
                break;
            case R.id.ll_driver:
                ARouter.getInstance().build("/ui/mine/DriverManagementActivity").navigation();
                break;
            case R.id.ll_invoice:
                ARouter.getInstance().build("/ui/mine/invoice/InvoiceManagementActivity").navigation();
                break;
            case R.id.ll_traffic:
                // Opens the shared web page screen, passing a fixed title and address as extras.
                ARouter.getInstance().build("/ui/AgreementWebActivity")
                        .withString("title", "违章查询")
                        .withString("path", "https://m.weizhang8.cn/")
                        .navigation();
                break;
            case R.id.ll_protocol_center:
                ARouter.getInstance().build("/ui/mine/ProtocolCenterActivity").navigation();
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoEntity userInfoEntity) {
        // If avatar is null the fallback drawable is shown, and if loading fails the error
        // drawable is.
        Glide.with(getActivity())
                .load(userInfoEntity.avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_place_avatar)
                        .fallback(R.mipmap.ic_place_avatar)
                        .error(R.mipmap.ic_place_avatar))
                .into(ivUserAvatar);
        tvUserTel.setText(userInfoEntity.mobile);
        tvBal.setText(userInfoEntity.balance);
        tvUserMember.setText(userInfoEntity.levelName);
        tvUserMember.setVisibility(View.VISIBLE);
        // String.valueOf is required because passing an int to setText would be taken as a string
        // resource id and fail or show the wrong text.
        tvDiscount.setText(String.valueOf(userInfoEntity.couponCount));
        // tvVoucher shows the score value, not a coupon count.
        tvVoucher.setText(String.valueOf(userInfoEntity.score));
    }

    @Override
    public void setPlatformSetting(PlatformSettingEntity platformSettingEntity) {
        // Stored so the phone entry in onClick dials the same number that is displayed.
        this.mPlatformSettingEntity = platformSettingEntity;
        // The label text is fixed and the number is wrapped in a font tag, so the number appears
        // in a different colour from the label.
        tvTel.setText(Html.fromHtml("客服电话：<font color='#FF7A00'>" + platformSettingEntity.servicePhone + "</font>"));
    }
}
