package com.sellalio.monster.widget;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sellalio.monster.R;

/**
 * The app's load-more footer: a spinner with "loading" text while a page loads, and a line of
 * text (set through the Builder) once the list has no more pages.
 */
public class CustomLoadMoreView extends LoadMoreView {

    private final String loadEndText;

    private CustomLoadMoreView(String loadEndText) {
        this.loadEndText = loadEndText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        holder.setText(R.id.brvah_load_end_view, loadEndText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.brvah_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.brvah_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.brvah_load_end_view;
    }

    public static class Builder {

        private String loadEndText;

        /**
         * The end text starts as the app's default "no more" text.
         */
        public Builder(Context context) {
            loadEndText = context.getString(R.string.brvah_load_end);
        }

        public Builder setLoadEndText(String loadEndText) {
            this.loadEndText = loadEndText;
            return this;
        }

        public CustomLoadMoreView build() {
            return new CustomLoadMoreView(loadEndText);
        }
    }
}
