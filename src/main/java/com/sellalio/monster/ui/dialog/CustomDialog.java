/*
 * Builds a two-button confirmation dialog. Builder setters store texts and listeners in any order,
 * each returning the builder for chaining, and a setter called twice keeps its last value. create
 * inflates the layout, fills it, wires both buttons through bindButton and returns the dialog
 * without showing it, so callers call show themselves.
 */
package com.sellalio.monster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sellalio.monster.R;
import com.sellalio.monster.util.SpannableStringUtils;

/**
 * A confirmation dialog with a title, a message and two buttons, made through {@link Builder}.
 * Each button calls its listener with the dialog and {@link DialogInterface#BUTTON_POSITIVE} or
 * {@link DialogInterface#BUTTON_NEGATIVE}; the listener decides whether to dismiss.
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so a CustomDialog can only come from Builder.create.
     */
    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        /**
         * A CharSequence, so both the plain and the styled setMessage store into it.
         */
        private CharSequence message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Styled message; the builder's text is taken as it is now.
         */
        public Builder setMessage(SpannableStringUtils.Builder message) {
            this.message = message.create();
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The title and each button are left out when their text was not set. A button given no
         * listener only dismisses the dialog.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView below, since Android rejects window feature requests
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with no parent, so the card's root layout params are not applied and the
            // dialog window sizes it.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_content, null);

            TextView tvTitle = view.findViewById(R.id.custom_dialog_title);
            tvTitle.setText(title);
            // TextUtils.isEmpty treats null and "" alike, so either hides the title.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            TextView tvMessage = view.findViewById(R.id.custom_dialog_message);
            // The message row is never hidden; with no message set it stays as an empty TextView.
            tvMessage.setText(message);

            bindButton(dialog, view.findViewById(R.id.custom_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, view.findViewById(R.id.custom_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The divider shows only when both texts are set; with just a positive button, for
            // example, it is gone.
            view.findViewById(R.id.custom_dialog_button_divider).setVisibility(
                    positiveText != null && negativeText != null ? View.VISIBLE : View.GONE);

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout draws its own rounded card.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        /**
         * Only a null text hides the button; an empty string still shows it, blank, unlike the
         * title check. The listener and which are captured when create runs, so later setter calls
         * do not reach this dialog.
         */
        private static void bindButton(CustomDialog dialog, TextView button, String text,
                                       DialogInterface.OnClickListener listener, int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
