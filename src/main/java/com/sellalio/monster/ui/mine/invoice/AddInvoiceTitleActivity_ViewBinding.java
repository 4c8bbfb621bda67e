/*
 * Connects each annotated field of AddInvoiceTitleActivity to the view with the matching ID under
 * a source view. It also wires click listeners on the six type-option views to onClick and on the
 * save view to onSave. The seven clickable views are kept in fields so that unbind can detach
 * their listeners. unbind clears every bound field and listener and can run only once per
 * instance, because it nulls target.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.SwitchButton;
import com.sellalio.monster.R;

public class AddInvoiceTitleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind call is detected.
   */
  private AddInvoiceTitleActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other click fields follow the
   * same rule.
   */
  private View ivTypeEnterpriseClick;
  private View tvTypeEnterpriseClick;
  private View llTypeEnterpriseClick;
  private View ivTypeIndividualClick;
  private View tvTypeIndividualClick;
  private View llTypeIndividualClick;
  private View tvSaveClick;

  /**
   * Searches the whole window, so it must run after the content view is set; the activity calls
   * setAbContentView before ButterKnife.bind for this reason.
   */
  public AddInvoiceTitleActivity_ViewBinding(AddInvoiceTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceTitleActivity_ViewBinding(final AddInvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method in the description text if the
    // layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.iv_type_enterprise, "field 'ivTypeEnterprise' and method 'onClick'");
    // The cast is checked, so a layout view of the wrong class fails here rather than later at
    // use.
    target.ivTypeEnterprise = Utils.castView(view, R.id.iv_type_enterprise, "field 'ivTypeEnterprise'", ImageView.class);
    ivTypeEnterpriseClick = view;
    // Debouncing drops further taps until the current one has been handled. For example, two quick
    // taps on save call onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick's switch on getId can choose the type.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_enterprise, "field 'tvTypeEnterprise' and method 'onClick'");
    target.tvTypeEnterprise = Utils.castView(view, R.id.tv_type_enterprise, "field 'tvTypeEnterprise'", TextView.class);
    tvTypeEnterpriseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_enterprise, "field 'llTypeEnterprise' and method 'onClick'");
    target.llTypeEnterprise = Utils.castView(view, R.id.ll_type_enterprise, "field 'llTypeEnterprise'", LinearLayout.class);
    llTypeEnterpriseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_individual, "field 'ivTypeIndividual' and method 'onClick'");
    target.ivTypeIndividual = Utils.castView(view, R.id.iv_type_individual, "field 'ivTypeIndividual'", ImageView.class);
    ivTypeIndividualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_individual, "field 'tvTypeIndividual' and method 'onClick'");
    target.tvTypeIndividual = Utils.castView(view, R.id.tv_type_individual, "field 'tvTypeIndividual'", TextView.class);
    tvTypeIndividualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_individual, "field 'llTypeIndividual' and method 'onClick'");
    target.llTypeIndividual = Utils.castView(view, R.id.ll_type_individual, "field 'llTypeIndividual'", LinearLayout.class);
    llTypeIndividualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so lookup and cast are done in one call and no listener
    // reference is kept.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    // Divider views are bound as plain View, so no cast is needed.
    target.vBank = Utils.findRequiredView(source, R.id.v_bank, "field 'vBank'");
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.llBankNo = Utils.findRequiredViewAsType(source, R.id.ll_bank_no, "field 'llBankNo'", LinearLayout.class);
    target.vBankNo = Utils.findRequiredView(source, R.id.v_bank_no, "field 'vBankNo'");
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.vMobile = Utils.findRequiredView(source, R.id.v_mobile, "field 'vMobile'");
    target.btnIsDefault = Utils.findRequiredViewAsType(source, R.id.btn_is_default, "field 'btnIsDefault'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onSave, which validates the form and then submits it.
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceTitleActivity target = this.target;
    // A second unbind on the same instance fails here instead of calling setOnClickListener on
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeEnterprise = null;
    target.tvTypeEnterprise = null;
    target.llTypeEnterprise = null;
    target.ivTypeIndividual = null;
    target.tvTypeIndividual = null;
    target.llTypeIndividual = null;
    target.etTitle = null;
    target.etDutyParagraph = null;
    target.etBank = null;
    target.llBank = null;
    target.vBank = null;
    target.etBankNo = null;
    target.llBankNo = null;
    target.vBankNo = null;
    target.etMobile = null;
    target.llMobile = null;
    target.vMobile = null;
    target.btnIsDefault = null;
    target.tvSave = null;

    // Removing each listener drops the anonymous class, and with it the captured target, from
    // views that may outlive the activity.
    ivTypeEnterpriseClick.setOnClickListener(null);
    ivTypeEnterpriseClick = null;
    tvTypeEnterpriseClick.setOnClickListener(null);
    tvTypeEnterpriseClick = null;
    llTypeEnterpriseClick.setOnClickListener(null);
    llTypeEnterpriseClick = null;
    ivTypeIndividualClick.setOnClickListener(null);
    ivTypeIndividualClick = null;
    tvTypeIndividualClick.setOnClickListener(null);
    tvTypeIndividualClick = null;
    llTypeIndividualClick.setOnClickListener(null);
    llTypeIndividualClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
  }
}
