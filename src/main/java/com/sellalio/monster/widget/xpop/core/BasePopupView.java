package com.sellalio.monster.widget.xpop.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A popup shown in its own full-window Dialog. Subclasses give the theme and layout and wire the
 * inflated views in {@link #onCreate(Dialog, View)}.
 */
public abstract class BasePopupView {
    protected final Context context;
    private final boolean dismissOnBackPressed;
    private Dialog dialog;

    protected BasePopupView(Context context, boolean dismissOnBackPressed) {
        this.context = context;
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    /**
     * Builds the dialog on first use and shows it; showing an open popup again does nothing.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, getThemeResId());
            // Both popups fill the window, so "cancelable" only decides what the back key does.
            dialog.setCancelable(dismissOnBackPressed);
            View content = LayoutInflater.from(dialog.getContext()).inflate(getLayoutId(), null);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnDismissListener(d -> onDismiss());
            onCreate(dialog, content);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract int getThemeResId();

    protected abstract int getLayoutId();

    /**
     * Called once, after the layout was inflated into the dialog and before it is first shown.
     */
    protected abstract void onCreate(Dialog dialog, View content);

    /**
     * Called each time the popup closes, whether by {@link #dismiss()} or by the back key.
     */
    protected void onDismiss() {
    }
}
