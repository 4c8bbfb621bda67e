/*
 * Shows the signed-in user's account: avatar, level, mobile number and three certification
 * statuses, with links to the identity, driver and WeChat binding screens. User info is reloaded
 * from the presenter on each onResume, so returning from a certification screen shows the current
 * status. setUserInfo caches the entity for later clicks. Logging out and a successful account
 * deletion run the same clearing steps: remove the push alias, clear the stored user, blank the
 * saved Authorization value, then close the screen.
 */
package com.sellalio.monster.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.CircleImageView;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.SharedPreferencesHelper;
import com.sellalio.monster.App;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.UserInfoEntity;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.mine.MyAccountPresenter;
import com.sellalio.monster.ui.dialog.CustomDialog;

public class MyAccountActivity extends BaseActivity<MyAccountPresenter, MyAccountPresenter.View> implements MyAccountPresenter.View {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_wechat_id)
    TextView tvWechatId;

    /**
     * Null until the first setUserInfo; until then, taps on the driver and WeChat entries are
     * ignored.
     */
    private  UserInfoEntity mUserInfoEntity ;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        setTitleText("我的账户");
        setTopLineGone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than once in initViews, so statuses refresh after another
        // screen changes them.
        mPresenter.userInfo();
    }

    /**
     * Logout clears local state directly. Account deletion first asks for confirmation and clears
     * state only once logOffSuccess is called.
     */
    @OnClick({R.id.ll_wechat_id,R.id.tv_logout,R.id.ll_driver,R.id.ll_identity,R.id.ll_cancel_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                JPushInterface.deleteAlias(App.getAppContext(), 1);
                UserInfoManager.clearUser();
                SharedPreferencesHelper.getInstance().put("Authorization","");
                finish();
                break;
            case R.id.ll_cancel_account:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                // The 确定 (confirm) label is on the negative button and calls logOff. The 取消
                // (cancel) label is on the positive button and only dismisses the dialog.
                builder.setTitle("确定注销吗？")    .setMessage("注销会删除账号所有内容，请谨慎选择")
                        .setNegativeButton("确定",
                                (dialog, which) -> {
                                  mPresenter.logOff();
                                    dialog.dismiss();
                                })
                        .setPositiveButton("取消",
                                (dialog, which) -> dialog.dismiss()).create().show();
                break;
            case R.id.ll_identity:
                // The identity screen opens even before user info has loaded, unlike the driver
                // and WeChat entries.
                ARouter.getInstance().build("/ui/mine/IdentityActivity").navigation();
                break;
            case R.id.ll_driver:
                if (mUserInfoEntity == null){
                    return;
                }
                ARouter.getInstance().build("/ui/mine/CertificationDriverActivity").navigation();
                break;
            case R.id.ll_wechat_id:
                if (mUserInfoEntity == null){
                    return;
                }
                // Passes the current WeChat id to the binding screen; the value may be null or
                // empty.
                ARouter.getInstance().build("/ui/mine/BindWeChatActivity").withString("weChatId",mUserInfoEntity.wechatId).navigation();
                break;
            default:

        }

    }

    @Override
    protected Class getPresenterClass() {
        return MyAccountPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return MyAccountPresenter.View.class;
    }

    @Override
    public void setUserInfo(UserInfoEntity userInfo) {
        this.mUserInfoEntity = userInfo;
        HImageLoader.loadImage(this,userInfo.avatar,ivAvatar);
        tvLevelName.setText(userInfo.levelName);
        tvMobile.setText(userInfo.mobile);
        if (userInfo.isRealName == 1) {
            tvRealName.setText("已认证");
            tvRealName.setTextColor(ContextCompat.getColor(this, R.color.color_00C667));
        } else if (userInfo.isRealName == 2) {
            tvRealName.setText("认证中");
            tvRealName.setTextColor(ContextCompat.getColor(this, R.color.color_ff8a00));
        } else if (userInfo.isRealName == -1) {
            tvRealName.setText("认证失败");
            tvRealName.setTextColor(ContextCompat.getColor(this, R.color.color_ff0d0d));
        } else {
            tvRealName.setText("未认证");
            tvRealName.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        }
        if (userInfo.isDriver == 1) {
            tvDriver.setText("已认证");
            tvDriver.setTextColor(ContextCompat.getColor(this, R.color.color_00C667));
        } else if (userInfo.isDriver == 2) {
            tvDriver.setText("认证中");
            tvDriver.setTextColor(ContextCompat.getColor(this, R.color.color_ff8a00));
        } else if (userInfo.isDriver == -1) {
            tvDriver.setText("认证失败");
            tvDriver.setTextColor(ContextCompat.getColor(this, R.color.color_ff0d0d));
        } else {
            tvDriver.setText("未认证");
            tvDriver.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        }
        if (!TextUtils.isEmpty(userInfo.wechatId)) {
            tvWechatId.setText("已认证");
            tvWechatId.setTextColor(ContextCompat.getColor(this, R.color.color_00C667));
        } else {
            tvWechatId.setText("未认证");
            tvWechatId.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        }
    }

    @Override
    public void logOffSuccess() {
        JPushInterface.deleteAlias(App.getAppContext(), 1);
        UserInfoManager.clearUser();
        SharedPreferencesHelper.getInstance().put("Authorization","");
        finish();
    }
}
