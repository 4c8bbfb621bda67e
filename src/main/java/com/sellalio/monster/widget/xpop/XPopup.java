package com.sellalio.monster.widget.xpop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sellalio.monster.entity.ImagesEntity;
import com.sellalio.monster.widget.xpop.core.AttachListPopupView;
import com.sellalio.monster.widget.xpop.core.ImageVideoViewerPopupView;

import java.util.List;

/**
 * Entry point of the app's popups: configure a {@link Builder}, pick a popup with one of its
 * as..() methods, then call show() on the result.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private View atView;
        private boolean hasStatusBarShadow;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the back key closes the popup; true unless set.
         */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /**
         * The view an attach list is shown next to.
         */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /**
         * Whether an attach list's dimmed backdrop also covers the status bar; false unless set.
         */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            this.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        /**
         * A list of choices next to the {@link #atView(View)} anchor. A tap on an item closes the
         * list and passes the item's index and text to listener.
         *
         * @param iconIds one drawable per item, or null for text only
         */
        public AttachListPopupView asAttachList(String[] items, int[] iconIds,
                                                AttachListPopupView.OnSelectListener listener) {
            return new AttachListPopupView(context, dismissOnBackPressed, atView, hasStatusBarShadow,
                    items, iconIds, listener);
        }

        /**
         * A full-screen viewer paging through items (pictures, or videos with a cover picture),
         * opened at currentPosition and loading pictures with imageLoader.
         * <p>
         * This viewer has no infinite paging, no placeholder box and no save button: isInfinite,
         * isShowPlaceHolder and isShowSaveBtn must be false, and placeholderColor,
         * placeholderStroke and placeholderRadius are then unused (callers pass -1).
         *
         * @param srcView the thumbnail the viewer opens from, or null
         */
        public ImageVideoViewerPopupView asImageVideoViewer(ImageView srcView, int currentPosition,
                                                            List<ImagesEntity> items, boolean isInfinite,
                                                            boolean isShowPlaceHolder, int placeholderColor,
                                                            int placeholderStroke, int placeholderRadius,
                                                            boolean isShowSaveBtn,
                                                            ImageVideoViewerPopupView.OnSrcViewUpdateListener srcViewUpdateListener,
                                                            GlideImageLoader imageLoader) {
            if (isInfinite || isShowPlaceHolder || isShowSaveBtn) {
                throw new IllegalArgumentException(
                        "the viewer offers no infinite paging, placeholder box or save button");
            }
            return new ImageVideoViewerPopupView(context, dismissOnBackPressed, srcView, currentPosition,
                    items, srcViewUpdateListener, imageLoader);
        }
    }
}
