/*
 * Wires WithdrawActivity's eleven view fields to the inflated layout and sends taps on four views
 * (the all-withdraw text, both method rows and the confirm text) to its one onClick method, which
 * tells them apart by id. Each of these four views is kept in its own field so unbind can detach
 * its listener. unbind also nulls the eleven activity fields and may run only once.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * The all-withdraw view, kept so unbind can remove its listener.
     */
    private View view7f0902e8;
    /**
     * The ali method row, kept so unbind can remove its listener.
     */
    private View view7f090243;
    /**
     * The bank method row, kept so unbind can remove its listener.
     */
    private View view7f090246;
    /**
     * The confirm view, kept so unbind can remove its listener.
     */
    private View view7f090399;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searches from the window's decor view, so the content layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or its view has another type, naming the field
        // in the message, so a layout that drops one of these rows fails at bind time instead of
        // on first use.
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.ivAliWay = Utils.findRequiredViewAsType(source, R.id.iv_ali_way, "field 'ivAliWay'", ImageView.class);
        target.ivBankWay = Utils.findRequiredViewAsType(source, R.id.iv_bank_way, "field 'ivBankWay'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", EditText.class);
        target.rlAliAccount = Utils.findRequiredViewAsType(source, R.id.rl_ali_account, "field 'rlAliAccount'", RelativeLayout.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.rlBankName = Utils.findRequiredViewAsType(source, R.id.rl_bank_name, "field 'rlBankName'", RelativeLayout.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
        target.rlBankNum = Utils.findRequiredViewAsType(source, R.id.rl_bank_num, "field 'rlBankNum'", RelativeLayout.class);
        // The message names only the method, since this view has no matching field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onClick'");
        view7f0902e8 = view;
        // Each listener passes the tapped view to onClick so the switch can read its id; a tap
        // that arrives before the previous one has been handled is dropped, so a quick double tap
        // on confirm submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ali_way, "method 'onClick'");
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_way, "method 'onClick'");
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_withdraw, "method 'onClick'");
        view7f090399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAmount = null;
        target.ivAliWay = null;
        target.ivBankWay = null;
        target.etName = null;
        target.rlName = null;
        target.etAliAccount = null;
        target.rlAliAccount = null;
        target.etBankName = null;
        target.rlBankName = null;
        target.etBankNum = null;
        target.rlBankNum = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity they
        // captured.
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
        view7f090399.setOnClickListener(null);
        view7f090399 = null;
    }
}
