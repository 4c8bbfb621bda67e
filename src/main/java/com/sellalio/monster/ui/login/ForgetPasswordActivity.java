/*
 * Screen for resetting a password with a phone number, an SMS code and a new password entered
 * twice. initViews sets up the layout, binds the annotated views and makes the agreement text's
 * links clickable. onCLick then routes each tap: it toggles password visibility, requests a code,
 * flips the agreement flag or runs checkRegister. Validated input goes to the presenter, which
 * answers through the View callbacks: setVerification starts a 60-second lockout on the code
 * button and phone field, and registerSuccess stops it and clears the form. The one countdown
 * timer is shared by these callbacks and onDestroy, which cancels it.
 */
package com.sellalio.monster.ui.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.presenter.login.ForgetPasswordPresenter;
import com.sellalio.monster.util.AgreementUtil;
import com.sellalio.monster.util.ValidatorString;

/**
 * The presenter and view types come from getPresenterClass and getViewClass. mPresenter, used for
 * the requests, is inherited from BaseActivity.
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ForgetPasswordPresenter.View> implements ForgetPasswordPresenter.View {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_submit_password)
    EditText etSubmitPassword;
    @BindView(R.id.iv_submit_password)
    ImageView ivSubmitPassword;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_password_title)
    TextView tvPasswordTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_line)
    View tvGetLine;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    /**
     * Agreement checkbox state. It starts false, so checkRegister refuses until the user taps the
     * agreement row, icon or text once.
     */
    private boolean agreement;
    /**
     * Plain-text state of etPassword, flipped by each tap on ivPassword.
     */
    private boolean isPassword;
    private boolean isSubmitPassword;
    /**
     * The running code-request countdown, or null. It is replaced in setVerification and cancelled
     * in registerSuccess and onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setTopLineGone();
        bindUiStatus(6);
        setTitleText("忘记密码");
        // A transparent highlight hides the colored flash a tapped link span would show.
        // LinkMovementMethod is needed for the spans to receive clicks at all.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(AgreementUtil.getSpannableString(this).create());
    }

    @Override
    protected Class<ForgetPasswordPresenter> getPresenterClass() {
        return ForgetPasswordPresenter.class;
    }

    @Override
    protected Class<ForgetPasswordPresenter.View> getViewClass() {
        return ForgetPasswordPresenter.View.class;
    }


    /**
     * One handler serves every listed id, and the binding class forwards each click here.
     */
    @OnClick({R.id.iv_password, R.id.iv_submit_password, R.id.tv_get_code, R.id.iv_agreement,
            R.id.tv_agreement, R.id.tv_register, R.id.ll_agreement})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.iv_password:
                // Each tap flips between masked and visible input, and the eye icon changes with
                // it so icon and field stay in sync.
                if (isPassword) {
                    isPassword = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPassword.setImageResource(R.mipmap.icon_eyes_no);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isPassword = true;
                    ivPassword.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.iv_submit_password:
                if (isSubmitPassword) {
                    isSubmitPassword = false;
                    etSubmitPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSubmitPassword.setImageResource(R.mipmap.icon_eyes_no);
                } else {
                    etSubmitPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isSubmitPassword = true;
                    ivSubmitPassword.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.tv_get_code:
                // The number is trimmed so stray spaces around it do not fail the check. A code is
                // requested only for a number that ValidatorString.isMobile accepts.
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
            case R.id.ll_agreement:
            // All three agreement views share one toggle, so a tap on any of them flips the flag
            // and the check icon together.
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
     * Checks the form in a fixed order and stops at the first failure with one toast: agreement,
     * non-empty phone, phone format, non-empty password, matching confirmation, non-empty code.
     * For example, a valid phone with password "abc" and confirmation "abd" stops at the match
     * check and never reaches the code check. All fields are trimmed, so "abc " and "abc" count as
     * equal.
     */
    private void checkRegister() {
        if (!agreement) {
            toast("请阅读协议");
            return;
        }
        String phone = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String submitPassword = etSubmitPassword.getText().toString().trim();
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
        // An empty confirmation cannot pass here, because the password was already found
        // non-empty.
        if (!TextUtils.equals(submitPassword,password)) {
            toast("两次密码不一致");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // Both password copies go to the presenter, although they are equal by this point.
        mPresenter.passwordReset(phone,password,submitPassword,code);

    }

    @Override
    public void setVerification() {
        // Any earlier countdown is cancelled first, so only one timer drives the button and two
        // runs cannot overwrite each other's text.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45500 ms left is shown as 45.
                tvGetCode.setText((millisUntilFinished / 1000)+ "s后再次获取");
                // The button and phone field are locked again on every tick, so they stay disabled
                // for the whole countdown.
                tvGetCode.setClickable(false);
                etUserName.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the 60 s run out, the button label is restored and both views are unlocked.
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
                etUserName.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void registerSuccess() {
        // Stops the countdown early and resets the button and phone field as onFinish would, then
        // empties all four inputs. The agreement flag and password visibility are left as they
        // are.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        tvGetCode.setText("获取验证码");
        tvGetCode.setClickable(true);
        etUserName.setEnabled(true);
        etUserName.setText("");
        etPassword.setText("");
        etSubmitPassword.setText("");
        etCode.setText("");
    }

    @Override
    protected void onDestroy() {
        // The timer keeps posting ticks after the screen is gone, so it is cancelled here to keep
        // it from updating destroyed views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
