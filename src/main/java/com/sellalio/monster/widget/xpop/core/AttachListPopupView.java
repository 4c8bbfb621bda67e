package com.sellalio.monster.widget.xpop.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalio.monster.R;

/**
 * A list of choices shown next to an anchor view over a dimmed screen: below the anchor, or above
 * it when there is no room below; lined up with the anchor's right edge when the anchor sits in
 * the right half of the screen, else with its left edge. Tapping an item reports it and closes
 * the popup; tapping the dimmed area only closes it.
 */
public class AttachListPopupView extends BasePopupView {

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    private final View anchor;
    private final boolean hasStatusBarShadow;
    private final String[] items;
    private final int[] iconIds;
    private final OnSelectListener listener;

    /**
     * @param hasStatusBarShadow whether the dimmed area also covers the status bar
     * @param iconIds            one drawable per item, or null for text only
     */
    public AttachListPopupView(Context context, boolean dismissOnBackPressed, View anchor,
                               boolean hasStatusBarShadow, String[] items, int[] iconIds,
                               OnSelectListener listener) {
        super(context, dismissOnBackPressed);
        if (anchor == null) {
            throw new IllegalArgumentException("an attach list needs the anchor view from atView(..)");
        }
        if (iconIds != null && iconIds.length < items.length) {
            throw new IllegalArgumentException("iconIds needs one entry per item");
        }
        this.anchor = anchor;
        this.hasStatusBarShadow = hasStatusBarShadow;
        this.items = items;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected int getThemeResId() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xpop_attach_list;
    }

    @Override
    protected void onCreate(Dialog dialog, View content) {
        Window window = dialog.getWindow();
        if (window != null && hasStatusBarShadow) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        content.setOnClickListener(v -> dismiss());

        LinearLayout list = content.findViewById(R.id.xpop_attach_list);
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        for (int i = 0; i < items.length; i++) {
            View row = inflater.inflate(R.layout.xpop_attach_item, list, false);
            TextView text = row.findViewById(R.id.xpop_attach_text);
            text.setText(items[i]);
            if (iconIds != null) {
                ImageView icon = row.findViewById(R.id.xpop_attach_icon);
                icon.setImageResource(iconIds[i]);
                icon.setVisibility(View.VISIBLE);
            }
            final int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelect(position, items[position]);
                }
            });
            list.addView(row);
        }
        list.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                placeNextToAnchor(content, list));
    }

    private void placeNextToAnchor(View root, View list) {
        int[] rootOnScreen = new int[2];
        int[] anchorOnScreen = new int[2];
        root.getLocationOnScreen(rootOnScreen);
        anchor.getLocationOnScreen(anchorOnScreen);
        int anchorLeft = anchorOnScreen[0] - rootOnScreen[0];
        int anchorTop = anchorOnScreen[1] - rootOnScreen[1];
        int rootWidth = root.getWidth();
        int rootHeight = root.getHeight();
        int listWidth = list.getWidth();
        int listHeight = list.getHeight();

        int x = anchorLeft + anchor.getWidth() / 2 > rootWidth / 2
                ? anchorLeft + anchor.getWidth() - listWidth
                : anchorLeft;
        int below = anchorTop + anchor.getHeight();
        int y = below + listHeight > rootHeight && anchorTop - listHeight >= 0
                ? anchorTop - listHeight
                : below;
        list.setTranslationX(Math.max(0, Math.min(x, rootWidth - listWidth)));
        list.setTranslationY(Math.max(0, Math.min(y, rootHeight - listHeight)));
    }
}
