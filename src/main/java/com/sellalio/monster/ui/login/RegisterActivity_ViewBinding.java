/*
 * Binds RegisterActivity to its layout by finding seven views by id and storing them in the
 * activity's fields. Six views get a click listener that passes the tapped view to onClick, where
 * a switch on the view id picks the action. Each clickable view is also kept in this object so
 * that unbind can detach its listener later. The activity's layout must be set before this object
 * is built, and unbind may run only once.
 */
package com.sellalio.monster.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

/**
 * Looks up the views of RegisterActivity, fills its fields and sends the listed clicks to onClick.
 * unbind reverses all of this.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    private RegisterActivity target;

    /**
     * Each of these is kept only so that unbind can remove its listener.
     */
    private View tvGetCodeView;
    private View ivPasswordView;
    private View ivAgreementView;
    private View tvAgreementView;
    private View llAgreementView;
    private View tvRegisterView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole screen. The
        // content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException, with the quoted description in its
        // message, when the id is absent. castView throws the same way when the view is of another
        // type.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // Ignores further clicks until the main thread re-enables them after this one, so a quick
        // double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, and onClick switches on its id.
                target.onClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
        target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
        ivPasswordView = view;
        // The debounce flag is shared by every DebouncingOnClickListener, so a tap on another
        // bound view is also dropped until the flag is reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onClick'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        ivAgreementView = view;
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
        // ll_agreement and tv_register have no field in the activity, so only the views are kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
        llAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable for the clearing below after the field is
        // nulled.
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them in the activity
        // throws a NullPointerException.
        target.etUserName = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPassword = null;
        target.ivPassword = null;
        target.ivAgreement = null;
        target.tvAgreement = null;

        // Each anonymous listener captured the final target, so removing it drops the view's
        // reference to the activity.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        ivPasswordView.setOnClickListener(null);
        ivPasswordView = null;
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
