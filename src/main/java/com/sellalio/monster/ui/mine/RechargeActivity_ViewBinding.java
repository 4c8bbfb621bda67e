/*
 * Connects RechargeActivity's two view fields to the inflated layout and routes taps on the
 * recharge button to onRecharge; unbind reverses both steps and may run only once.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view7f090379;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if et_amount is missing or is not an EditText, naming the field in the message.
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onRecharge'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        // Kept so unbind can remove the listener after the activity's fields are nulled.
        view7f090379 = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onRecharge once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecharge();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // target is cleared first, so a second unbind throws here instead of touching nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAmount = null;
        target.tvRecharge = null;

        view7f090379.setOnClickListener(null);
        view7f090379 = null;
    }
}
