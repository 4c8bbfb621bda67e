/*
 * Connects ForgetPasswordActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and attaches click listeners that forward to onCLick, and unbind
 * undoes all of it. The activity-only constructor searches the window's decor view, so the layout
 * must already be set. Views with listeners are also kept in fields here so unbind can detach them
 * later. tv_register is held only for that, since the activity has no field for it.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ForgetPasswordActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View ivPasswordView;
    private View ivSubmitPasswordView;
    private View tvGetCodeView;
    private View ivAgreementView;
    private View tvAgreementView;
    private View llAgreementView;
    private View tvRegisterView;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view holds the whole window, so every id in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // description string is used in that error message.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // View object gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onCLick'");
        target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        ivPasswordView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled on the main thread, so one quick double tap gives one onCLick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        target.etSubmitPassword = Utils.findRequiredViewAsType(source, R.id.et_submit_password, "field 'etSubmitPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_submit_password, "field 'ivSubmitPassword' and method 'onCLick'");
        target.ivSubmitPassword = Utils.castView(view, R.id.iv_submit_password, "field 'ivSubmitPassword'", ImageView.class);
        ivSubmitPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvPasswordTitle'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Bound as a plain View with no cast, matching the field's View type.
        target.tvGetLine = Utils.findRequiredView(source, R.id.tv_get_line, "field 'tvGetLine'");
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onCLick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onCLick'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        ivAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onCLick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onCLick'");
        target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
        llAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // Only a listener is attached here, because the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onCLick'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Clearing target first makes a second unbind fail at this check instead of reaching the
        // listener fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's view references so the views are not used after unbinding.
        target.etPassword = null;
        target.ivPassword = null;
        target.etSubmitPassword = null;
        target.ivSubmitPassword = null;
        target.etUserName = null;
        target.tvPasswordTitle = null;
        target.etCode = null;
        target.tvGetLine = null;
        target.tvGetCode = null;
        target.ivAgreement = null;
        target.tvAgreement = null;
        target.llAgreement = null;

        // Removing the listeners stops clicks from reaching an activity whose view fields are now
        // null.
        ivPasswordView.setOnClickListener(null);
        ivPasswordView = null;
        ivSubmitPasswordView.setOnClickListener(null);
        ivSubmitPasswordView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        ivAgreementView.setOnClickListener(null);
        ivAgreementView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        llAgreementView.setOnClickListener(null);
        llAgreementView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
