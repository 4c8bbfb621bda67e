/*
 * Nine of the fifteen bound views are clickable, and each routes to the same onClick(View) of
 * LoginActivity, passing the tapped view; the other six are only assigned. Construction runs the
 * lookups in a fixed order and stops at the first missing or mistyped view. unbind first nulls all
 * fifteen fields, then strips the nine listeners.
 */
package com.sellalio.monster.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

/**
 * Looks up the views of LoginActivity, fills its fields and sends the listed clicks to onClick.
 * unbind reverses all of this. ButterKnife.bind finds this class by name, so it must stay in
 * LoginActivity's package and keep both constructors.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the target's fields
     * are nulled.
     */
    private View tvGoRegisterView;
    private View tvForgetPasswordView;
    private View tvLoginMethodView;
    private View ivPasswordView;
    private View tvAgreementView;
    private View tvSubmitLoginView;
    private View tvNextBtnView;
    private View tvGetCodeView;
    private View llAgreementView;

    /**
     * Searches the window's decor view, so the layout must already be set. initViews calls
     * setAbContentView before ButterKnife.bind.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Delegates to the two-argument constructor, so both ways of binding run the same lookups.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id must be found under source; a lookup that fails throws, leaving the fields set
     * before it assigned and the rest untouched.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The text only feeds the exception message, naming the field and method that needed this
        // id.
        view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onClick'");
        // castView throws when the view is not a TextView, so a change of view type in the layout
        // fails here rather than at a later field access.
        target.tvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
        tvGoRegisterView = view;
        // Ignores further clicks until the main thread re-enables them after this one, so a quick
        // double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so onClick gets the same view as the field just set, e.g.
                // tvGoRegister for this listener.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        tvForgetPasswordView = view;
        // Each clickable view gets its own listener instance, all calling the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_method, "field 'tvLoginMethod' and method 'onClick'");
        target.tvLoginMethod = Utils.castView(view, R.id.tv_login_method, "field 'tvLoginMethod'", TextView.class);
        tvLoginMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call and
        // adds no listener.
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvPasswordTitle'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Only the image beside the password field takes clicks; etPassword itself gets none here.
        view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
        target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        ivPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_login, "field 'tvSubmitLogin' and method 'onClick'");
        target.tvSubmitLogin = Utils.castView(view, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
        tvSubmitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_btn, "field 'tvNextBtn' and method 'onClick'");
        target.tvNextBtn = Utils.castView(view, R.id.tv_next_btn, "field 'tvNextBtn'", TextView.class);
        tvNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Assigned the uncast View, so the activity field is typed as View rather than as a
        // TextView.
        target.tvGetLine = Utils.findRequiredView(source, R.id.tv_get_line, "field 'tvGetLine'");
        target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        // The whole agreement row takes the click, while ivAgreement is bound with no listener of
        // its own.
        view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onClick'");
        target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
        llAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, since this.target is cleared on the next lines and the fields
        // are nulled through the local.
        LoginActivity target = this.target;
        // Only one unbind is allowed, because target is cleared below and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so the binding counts as unbound even if a later step
        // throws.
        this.target = null;

        // After this, code in the activity that touches these fields gets null, so anything
        // running after unbind must check them.
        target.tvGoRegister = null;
        target.tvForgetPassword = null;
        target.tvLoginMethod = null;
        target.tvUserTitle = null;
        target.etUserName = null;
        target.tvPasswordTitle = null;
        target.etPassword = null;
        target.ivPassword = null;
        target.tvAgreement = null;
        target.tvSubmitLogin = null;
        target.tvNextBtn = null;
        target.tvGetCode = null;
        target.tvGetLine = null;
        target.ivAgreement = null;
        target.llAgreement = null;

        // Removing the listeners drops their hold on the activity through the anonymous classes.
        tvGoRegisterView.setOnClickListener(null);
        // Each stored view is nulled right after its listener goes, so the binding keeps no view
        // after unbind.
        tvGoRegisterView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        tvLoginMethodView.setOnClickListener(null);
        tvLoginMethodView = null;
        ivPasswordView.setOnClickListener(null);
        ivPasswordView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvSubmitLoginView.setOnClickListener(null);
        tvSubmitLoginView = null;
        tvNextBtnView.setOnClickListener(null);
        tvNextBtnView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        llAgreementView.setOnClickListener(null);
        llAgreementView = null;
    }
}
