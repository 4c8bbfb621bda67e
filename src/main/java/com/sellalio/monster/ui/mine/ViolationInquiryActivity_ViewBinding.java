/*
 * Looks up the indicator and pager views for ViolationInquiryActivity in the inflated layout and
 * clears them on unbind; no click listeners are attached.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.magicIndicator.MagicIndicator;
import com.sellalio.monster.R;

public class ViolationInquiryActivity_ViewBinding implements Unbinder {
    private ViolationInquiryActivity target;

    public ViolationInquiryActivity_ViewBinding(ViolationInquiryActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ViolationInquiryActivity_ViewBinding(ViolationInquiryActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or has the wrong view type.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ViolationInquiryActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
