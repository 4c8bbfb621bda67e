/*
 * Login screen with two modes held in type: 0 for account and password, 1 for phone number and SMS
 * code. initMethod reconfigures the two input fields, the titles and the helper views for the
 * current mode, and it clears both fields, so switching mode always starts from empty input. Taps
 * reach onClick, which navigates by route to registration or password reset, switches mode,
 * requests a code, or validates and submits through initLoginClick. The presenter reports back
 * through setVerification, which starts a 60-second countdown on the code button, and through
 * loginSuccess, which opens MainActivity in a fresh task.
 */
package com.sellalio.monster.ui.login;

import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.presenter.login.LoginPresenter;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.util.AgreementUtil;
import com.sellalio.monster.util.ValidatorString;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginPresenter.View> implements LoginPresenter.View {
    @BindView(R.id.tv_go_register)
    TextView tvGoRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login_method)
    TextView tvLoginMethod;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_password_title)
    TextView tvPasswordTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    @BindView(R.id.tv_next_btn)
    TextView tvNextBtn;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_get_line)
    View tvGetLine;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    /**
     * Agreement checkbox state. It is false at start, so login is refused until the user ticks it.
     */
    private boolean agreement;
    /**
     * Login mode: 0 is account and password, and any other value is SMS code. Only 0 and 1 are
     * ever assigned.
     */
    private int type;
    /**
     * Plain-text state of the password field. It is kept across mode switches, so returning to
     * mode 0 restores it.
     */
    private boolean isPassword;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitleBarVisibility(false);
        setTopLineGone();
        bindUiStatus(6);
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(AgreementUtil.getSpannableString(this).create());
        // initMethod runs last because it needs the views bound above and uses type's starting
        // value of 0.
        tvGoRegister.setText(AgreementUtil.getRegister(this).create());
        initMethod();
    }

    /**
     * Both branches read the same two fields, and in code mode the second field holds the SMS
     * code. Checks stop at the first failure: agreement, then name, then password or code. The
     * name is not format-checked here, unlike in the code request.
     */
    private void initLoginClick() {
        if (!agreement) {
            toast("请阅读协议");
            return;
        }
        if (type == 0) {
            String name = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }
            mPresenter.login(name, password);
        } else {
            String name = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                toast("请输入验证码");
                return;
            }
            // Sends the account and the code. The phone format was checked only when the code was
            // requested.
            mPresenter.verificationCodeLogin(name, password);
        }
    }

    @OnClick({R.id.tv_go_register, R.id.tv_forget_password, R.id.tv_login_method, R.id.tv_get_code,
            R.id.tv_submit_login, R.id.tv_agreement, R.id.ll_agreement, R.id.tv_next_btn, R.id.iv_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_register:
                // With ARouter, these route strings must match the paths the target activities are
                // registered under.
                ARouter.getInstance().build("/ui/RegisterActivity").navigation();
                break;
            case R.id.tv_forget_password:
                ARouter.getInstance().build("/ui/ForgetPasswordActivity").navigation();
                break;
            case R.id.tv_login_method:
                // Flips between 0 and 1, then rebuilds the form, which also clears both fields.
                if (type == 0) {
                    type = 1;
                } else {
                    type = 0;
                }
                initMethod();
                break;
            case R.id.tv_submit_login:
                initLoginClick();
                break;
            case R.id.tv_next_btn:
                // Opens the main screen without calling the presenter, and finish removes this
                // screen from the back stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_get_code:
                String phone = etUserName.getText().toString().trim();
                if (ValidatorString.isMobile(phone)) {
                    mPresenter.getSmsCode(phone);
                } else {
                    toast("手机号格式有误");
                }
                break;

            case R.id.iv_password:
                // Masks or reveals the password. The eye icon is visible only in mode 0, because
                // initMethod hides it in code mode.
                if (isPassword) {
                    isPassword = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPassword.setImageResource(R.mipmap.icon_eyes_no);
                } else {
                    isPassword = true;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPassword.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.tv_agreement:
            case R.id.ll_agreement:
                // Either the row or the text flips the flag, and initAgreement then redraws the
                // check icon.
                agreement = !agreement;
                initAgreement();
                break;
        }
    }

    private void initAgreement() {
        if (agreement){
            ivAgreement.setImageResource(R.mipmap.icon_select_yellow);
        }else{
            ivAgreement.setImageResource(R.mipmap.icon_no_select);
        }
    }

    /**
     * Rebuilds the form for the current type. Mode 0 hides the code button and divider, shows the
     * eye icon and forgot-password link, and reapplies the masked or visible input type from
     * isPassword. Mode 1 switches the first field to phone input and the second to numeric input
     * for the code. In both modes both fields are emptied.
     */
    private void initMethod() {
        if (type == 0) {
            tvGetCode.setVisibility(View.GONE);
            tvGetLine.setVisibility(View.GONE);
            ivPassword.setVisibility(View.VISIBLE);
            tvForgetPassword.setVisibility(View.VISIBLE);
            etUserName.setInputType(InputType.TYPE_CLASS_TEXT);
            // Integer.MAX_VALUE lifts the width cap that setMaxEms(11) sets in code mode.
            etUserName.setMaxEms(Integer.MAX_VALUE);
            etUserName.setText("");
            etUserName.setHint("请输入账号");

            // Reapplied because mode 1 replaced the input type with TYPE_CLASS_NUMBER.
            if (isPassword){
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            etPassword.setHint("请输入密码");
            etPassword.setText("");
            tvPasswordTitle.setText("密码");
            tvUserTitle.setText("账号");
            tvLoginMethod.setText("短信登录");
        } else {
            etUserName.setInputType(InputType.TYPE_CLASS_PHONE);
            etUserName.setMaxEms(11);
            etUserName.setHint("请输入账号");
            etUserName.setText("");
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPassword.setHint("请输入验证码");
            etPassword.setText("");
            ivPassword.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.VISIBLE);
            tvGetLine.setVisibility(View.VISIBLE);
            tvPasswordTitle.setText("验证码");
            tvUserTitle.setText("注册手机号");
            tvLoginMethod.setText("账号登录");
        }
        // Re-enabled in both modes. A countdown still running keeps ticking and, in code mode, locks
        // them again until it finishes.
        tvGetCode.setClickable(true);
        etUserName.setEnabled(true);
    }

    @Override
    protected Class<LoginPresenter> getPresenterClass() {
        return LoginPresenter.class;
    }

    @Override
    protected Class<LoginPresenter.View> getViewClass() {
        return LoginPresenter.View.class;
    }

    @Override
    public void setVerification() {
        // 60 s in 1 s steps. e.g. 45500 ms left shows 45. Each tick locks the code button and, in
        // code mode, the phone field. A countdown started again replaces the running one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000)+ "s后再次获取");
                tvGetCode.setClickable(false);
                etUserName.setEnabled(type == 0);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
                etUserName.setEnabled(true);
            }
        }.start();

    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from touching this screen's views after it is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
