/*
 * Connects CheckInvoiceActivity's annotated fields to views found by id, routes clicks on the
 * preview, mailbox and save buttons to its onClick, and undoes all of it in unbind. The
 * two-argument constructor does the lookups against a source view, and the one-argument form uses
 * the activity window's decor view as that source. The three clickable views are kept in fields so
 * that unbind can remove their listeners after it has cleared the activity's references.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class CheckInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private CheckInvoiceActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the two fields below serve the
   * same purpose.
   */
  private View viewClickPreview;

  private View viewSendingMailbox;

  private View viewSaveInvoice;

  public CheckInvoiceActivity_ViewBinding(CheckInvoiceActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInvoiceActivity_ViewBinding(final CheckInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the field when the id is absent, so every listed view
    // must exist in the layout set before binding.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTitleTypeName = Utils.findRequiredViewAsType(source, R.id.tv_title_type_name, "field 'tvTitleTypeName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // A clickable view is looked up once and cast for the field, and the same View gets the
    // listener. The description names both the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.tv_click_preview, "field 'tvClickPreview' and method 'onClick'");
    target.tvClickPreview = Utils.castView(view, R.id.tv_click_preview, "field 'tvClickPreview'", TextView.class);
    viewClickPreview = view;
    // The debouncing listener ignores rapid repeated taps and forwards the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvContactMerchants = Utils.findRequiredViewAsType(source, R.id.tv_contact_merchants, "field 'tvContactMerchants'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sending_mailbox, "field 'tvSendingMailbox' and method 'onClick'");
    target.tvSendingMailbox = Utils.castView(view, R.id.tv_sending_mailbox, "field 'tvSendingMailbox'", TextView.class);
    viewSendingMailbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_invoice, "field 'tvSaveInvoice' and method 'onClick'");
    target.tvSaveInvoice = Utils.castView(view, R.id.tv_save_invoice, "field 'tvSaveInvoice'", TextView.class);
    viewSaveInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckInvoiceActivity target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvTypeName = null;
    target.tvTitleTypeName = null;
    target.tvTitle = null;
    target.tvInvoicePrice = null;
    target.tvEmail = null;
    target.tvCreateTime = null;
    target.ivImage = null;
    target.tvClickPreview = null;
    target.llImage = null;
    target.tvContactMerchants = null;
    target.tvSendingMailbox = null;
    target.tvSaveInvoice = null;
    target.llBottom = null;
    target.tvImageNum = null;
    target.ivStatus = null;

    // Detaching the listeners frees the views from the anonymous listeners, which hold the
    // activity.
    viewClickPreview.setOnClickListener(null);
    viewClickPreview = null;
    viewSendingMailbox.setOnClickListener(null);
    viewSendingMailbox = null;
    viewSaveInvoice.setOnClickListener(null);
    viewSaveInvoice = null;
  }
}
