package com.sellalio.monster.ui.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.presenter.login.RegisterPresenter;
import com.sellalio.monster.util.AgreementUtil;
import com.sellalio.monster.util.ValidatorString;

/**
 * Registration screen: phone number, SMS code and one password, plus the agreement tick. The
 * presenter reports back through setVerification after a code is requested and registerSuccess
 * after the account is created, which closes this screen and returns to login.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterPresenter.View> implements RegisterPresenter.View {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Starts false, so registration is refused until the user has ticked the agreement.
     */
    private boolean agreement;
    /**
     * True while the password shows as plain text.
     */
    private boolean isPassword;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTopLineGone();
        bindUiStatus(6);
        setTitleText("注册");
        // LinkMovementMethod makes the agreement links clickable; the transparent highlight stops
        // a tapped link from keeping a colored background.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(AgreementUtil.getSpannableString(this).create());
    }

    @Override
    protected Class<RegisterPresenter> getPresenterClass() {
        return RegisterPresenter.class;
    }

    @Override
    protected Class<RegisterPresenter.View> getViewClass() {
        return RegisterPresenter.View.class;
    }

    /**
     * One handler for every click on this screen. tv_register and ll_agreement have no field and
     * are bound only for this click.
     */
    @OnClick({R.id.iv_password, R.id.tv_get_code, R.id.iv_agreement, R.id.tv_agreement,
            R.id.ll_agreement, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_password:
                if (isPassword) {
                    isPassword = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPassword.setImageResource(R.mipmap.icon_eyes_no);
                } else {
                    isPassword = true;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPassword.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.tv_get_code:
                // An SMS request is only sent for a number ValidatorString accepts.
                String phone = etUserName.getText().toString().trim();
                if (ValidatorString.isMobile(phone)) {
                    mPresenter.getSmsCode(phone);
                } else {
                    toast("手机号格式有误");
                }
                break;
            case R.id.tv_register:
                checkRegister();
                break;
            // All three agreement views flip the same flag; the icon mirrors the new value.
            case R.id.ll_agreement:
            case R.id.iv_agreement:
            case R.id.tv_agreement:
                agreement = !agreement;
                if (agreement) {
                    ivAgreement.setImageResource(R.mipmap.icon_select_yellow);
                } else {
                    ivAgreement.setImageResource(R.mipmap.icon_no_select);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure toasts and stops. All values are trimmed
     * before they are checked and sent.
     */
    private void checkRegister() {
        if (!agreement) {
            toast("请阅读协议");
            return;
        }
        String phone = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (!ValidatorString.isMobile(phone)) {
            toast("手机号格式有误");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        mPresenter.register(phone, password, code);
    }

    /**
     * Runs 60 s in 1 s steps, showing the whole seconds left. Each tick locks the code button and
     * the phone field, so the number cannot change while a code is pending.
     */
    @Override
    public void setVerification() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s后再次获取");
                tvGetCode.setClickable(false);
                etUserName.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
                etUserName.setEnabled(true);
            }
        }.start();
    }

    /**
     * The presenter has already shown the server's message. The account now exists, so this
     * screen closes and the login screen underneath is shown again.
     */
    @Override
    public void registerSuccess() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        finish();
    }

    /**
     * Stops the countdown before teardown so no tick or onFinish touches this screen's views
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
