/*
 * Generated ButterKnife binder for ApplyBillingActivity. The constructor looks up each bound view
 * by id, casts it into the activity's field, and gives the fourteen clickable views debouncing
 * listeners. Thirteen of these forward to onClick and the apply button forwards to applyBilling.
 * unbind clears the activity's view fields and removes those listeners. It may run only once per
 * binder, because a second call throws.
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

public class ApplyBillingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ApplyBillingActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can later remove its listener.
   */
  private View clickableLlSelectInvoiceTitle;

  private View clickableIvTypeEnterprise;

  private View clickableTvTypeEnterprise;

  private View clickableLlTypeEnterprise;

  private View clickableIvTypeIndividual;

  private View clickableTvTypeIndividual;

  private View clickableLlTypeIndividual;

  private View clickableIvTypeGood;

  private View clickableTvTypeGood;

  private View clickableLlTypeGood;

  private View clickableIvTypeCommodity;

  private View clickableTvTypeCommodity;

  private View clickableLlTypeCommodity;

  private View clickableTvApplyBilling;

  /**
   * Searches the activity's whole window from the decor view, so the content layout must already
   * be set or the required lookups fail.
   */
  public ApplyBillingActivity_ViewBinding(ApplyBillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBillingActivity_ViewBinding(final ApplyBillingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method for that error. castView then checks that the view is a LinearLayout before assigning
    // it.
    view = Utils.findRequiredView(source, R.id.ll_select_invoice_title, "field 'llSelectInvoiceTitle' and method 'onClick'");
    target.llSelectInvoiceTitle = Utils.castView(view, R.id.ll_select_invoice_title, "field 'llSelectInvoiceTitle'", LinearLayout.class);
    clickableLlSelectInvoiceTitle = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another debounced
    // click, so rapid taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so the switch on getId in onClick can pick the matching
        // case.
        target.onClick(clicked);
      }
    });
    // The icon, text and row of the enterprise option all forward to onClick, so any of them sets
    // type to 1.
    view = Utils.findRequiredView(source, R.id.iv_type_enterprise, "field 'ivTypeEnterprise' and method 'onClick'");
    target.ivTypeEnterprise = Utils.castView(view, R.id.iv_type_enterprise, "field 'ivTypeEnterprise'", ImageView.class);
    clickableIvTypeEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_enterprise, "field 'tvTypeEnterprise' and method 'onClick'");
    target.tvTypeEnterprise = Utils.castView(view, R.id.tv_type_enterprise, "field 'tvTypeEnterprise'", TextView.class);
    clickableTvTypeEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_enterprise, "field 'llTypeEnterprise' and method 'onClick'");
    target.llTypeEnterprise = Utils.castView(view, R.id.ll_type_enterprise, "field 'llTypeEnterprise'", LinearLayout.class);
    clickableLlTypeEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same three-part wiring for the individual option, which sets type to 2.
    view = Utils.findRequiredView(source, R.id.iv_type_individual, "field 'ivTypeIndividual' and method 'onClick'");
    target.ivTypeIndividual = Utils.castView(view, R.id.iv_type_individual, "field 'ivTypeIndividual'", ImageView.class);
    clickableIvTypeIndividual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_individual, "field 'tvTypeIndividual' and method 'onClick'");
    target.tvTypeIndividual = Utils.castView(view, R.id.tv_type_individual, "field 'tvTypeIndividual'", TextView.class);
    clickableTvTypeIndividual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_individual, "field 'llTypeIndividual' and method 'onClick'");
    target.llTypeIndividual = Utils.castView(view, R.id.ll_type_individual, "field 'llTypeIndividual'", LinearLayout.class);
    clickableLlTypeIndividual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step and installs no listener.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    // vBank, vBankNo and vMobile are bound as plain View, so no cast is checked for them.
    target.vBank = Utils.findRequiredView(source, R.id.v_bank, "field 'vBank'");
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.llBankNo = Utils.findRequiredViewAsType(source, R.id.ll_bank_no, "field 'llBankNo'", LinearLayout.class);
    target.vBankNo = Utils.findRequiredView(source, R.id.v_bank_no, "field 'vBankNo'");
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.vMobile = Utils.findRequiredView(source, R.id.v_mobile, "field 'vMobile'");
    target.btnIsDefault = Utils.findRequiredViewAsType(source, R.id.btn_is_default, "field 'btnIsDefault'", SwitchButton.class);
    // The goods and commodity options use the same three-part wiring, and onClick switches
    // goodType between 1 and 2.
    view = Utils.findRequiredView(source, R.id.iv_type_good, "field 'ivTypeGood' and method 'onClick'");
    target.ivTypeGood = Utils.castView(view, R.id.iv_type_good, "field 'ivTypeGood'", ImageView.class);
    clickableIvTypeGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_good, "field 'tvTypeGood' and method 'onClick'");
    target.tvTypeGood = Utils.castView(view, R.id.tv_type_good, "field 'tvTypeGood'", TextView.class);
    clickableTvTypeGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_good, "field 'llTypeGood' and method 'onClick'");
    target.llTypeGood = Utils.castView(view, R.id.ll_type_good, "field 'llTypeGood'", LinearLayout.class);
    clickableLlTypeGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_commodity, "field 'ivTypeCommodity' and method 'onClick'");
    target.ivTypeCommodity = Utils.castView(view, R.id.iv_type_commodity, "field 'ivTypeCommodity'", ImageView.class);
    clickableIvTypeCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_commodity, "field 'tvTypeCommodity' and method 'onClick'");
    target.tvTypeCommodity = Utils.castView(view, R.id.tv_type_commodity, "field 'tvTypeCommodity'", TextView.class);
    clickableTvTypeCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_commodity, "field 'llTypeCommodity' and method 'onClick'");
    target.llTypeCommodity = Utils.castView(view, R.id.ll_type_commodity, "field 'llTypeCommodity'", LinearLayout.class);
    clickableLlTypeCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The apply button calls applyBilling directly, without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_apply_billing, "field 'tvApplyBilling' and method 'applyBilling'");
    target.tvApplyBilling = Utils.castView(view, R.id.tv_apply_billing, "field 'tvApplyBilling'", TextView.class);
    clickableTvApplyBilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.applyBilling();
      }
    });
    // etEmail is looked up last, but each lookup is independent, so the order has no effect on the
    // result.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first, so a repeated unbind reaches the check above
    // and throws instead of clearing twice.
    ApplyBillingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any of these fields, such as applyBilling or setView,
    // will see null.
    target.llSelectInvoiceTitle = null;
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
    target.ivTypeGood = null;
    target.tvTypeGood = null;
    target.llTypeGood = null;
    target.ivTypeCommodity = null;
    target.tvTypeCommodity = null;
    target.llTypeCommodity = null;
    target.tvApplyBilling = null;
    target.etEmail = null;

    // Removing each listener stops the view from forwarding clicks to the released activity; only
    // then is the reference dropped.
    clickableLlSelectInvoiceTitle.setOnClickListener(null);
    clickableLlSelectInvoiceTitle = null;
    clickableIvTypeEnterprise.setOnClickListener(null);
    clickableIvTypeEnterprise = null;
    clickableTvTypeEnterprise.setOnClickListener(null);
    clickableTvTypeEnterprise = null;
    clickableLlTypeEnterprise.setOnClickListener(null);
    clickableLlTypeEnterprise = null;
    clickableIvTypeIndividual.setOnClickListener(null);
    clickableIvTypeIndividual = null;
    clickableTvTypeIndividual.setOnClickListener(null);
    clickableTvTypeIndividual = null;
    clickableLlTypeIndividual.setOnClickListener(null);
    clickableLlTypeIndividual = null;
    clickableIvTypeGood.setOnClickListener(null);
    clickableIvTypeGood = null;
    clickableTvTypeGood.setOnClickListener(null);
    clickableTvTypeGood = null;
    clickableLlTypeGood.setOnClickListener(null);
    clickableLlTypeGood = null;
    clickableIvTypeCommodity.setOnClickListener(null);
    clickableIvTypeCommodity = null;
    clickableTvTypeCommodity.setOnClickListener(null);
    clickableTvTypeCommodity = null;
    clickableLlTypeCommodity.setOnClickListener(null);
    clickableLlTypeCommodity = null;
    clickableTvApplyBilling.setOnClickListener(null);
    clickableTvApplyBilling = null;
  }
}
