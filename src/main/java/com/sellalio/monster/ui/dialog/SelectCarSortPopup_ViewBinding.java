/*
 * Looks up the sort popup's list by id into its rvItemData field and fails at construction if the
 * layout lacks it; unbind nulls the field and throws on a second call.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class SelectCarSortPopup_ViewBinding implements Unbinder {
  private SelectCarSortPopup target;

  public SelectCarSortPopup_ViewBinding(SelectCarSortPopup target, View source) {
    this.target = target;

    target.rvItemData = Utils.findRequiredViewAsType(source, R.id.rv_item_data, "field 'rvItemData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCarSortPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemData = null;
  }
}
