package com.sellalio.monster.widget.xpop.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellalio.monster.R;
import com.sellalio.monster.entity.ImagesEntity;
import com.sellalio.monster.widget.xpop.GlideImageLoader;
import com.sellalio.monster.widget.xpop.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer that pages through pictures and videos. A picture can be zoomed; a tap on it
 * closes the viewer. A video page shows its cover with a play button; playing replaces the cover
 * with the video, a tap on the video pauses or resumes it, and leaving the page stops it. The
 * counter at the bottom shows "n/N" when there is more than one item.
 */
public class ImageVideoViewerPopupView extends BasePopupView {

    /**
     * Told the new position each time the viewer pages, so the caller can follow along.
     */
    public interface OnSrcViewUpdateListener {
        void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position);
    }

    private final List<ImagesEntity> items;
    private final ImageView srcView;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final GlideImageLoader imageLoader;
    private final int startPosition;
    private final SparseArray<View> pages = new SparseArray<>();
    private TextView indicator;

    /**
     * @param srcView       the thumbnail the viewer opens from, or null; its picture stands in
     *                      for the first page while that loads
     * @param startPosition the item shown first, clamped to the list
     */
    public ImageVideoViewerPopupView(Context context, boolean dismissOnBackPressed, ImageView srcView,
                                     int startPosition, List<ImagesEntity> items,
                                     OnSrcViewUpdateListener srcViewUpdateListener,
                                     GlideImageLoader imageLoader) {
        super(context, dismissOnBackPressed);
        this.srcView = srcView;
        this.items = new ArrayList<>(items);
        this.startPosition = Math.max(0, Math.min(startPosition, this.items.size() - 1));
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    /**
     * Opens the viewer; with no items there is nothing to show and it stays closed.
     */
    @Override
    public void show() {
        if (items.isEmpty()) {
            return;
        }
        super.show();
    }

    @Override
    protected int getThemeResId() {
        return android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xpop_image_viewer;
    }

    @Override
    protected void onCreate(Dialog dialog, View content) {
        indicator = content.findViewById(R.id.xpop_viewer_indicator);
        indicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        ViewPager pager = content.findViewById(R.id.xpop_viewer_pager);
        pager.setAdapter(new PageAdapter());
        pager.setCurrentItem(startPosition, false);
        showPosition(startPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.keyAt(i) != position) {
                        stopVideo(pages.valueAt(i));
                    }
                }
                showPosition(position);
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageVideoViewerPopupView.this, position);
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        for (int i = 0; i < pages.size(); i++) {
            stopVideo(pages.valueAt(i));
        }
    }

    private void showPosition(int position) {
        indicator.setText(String.format("%s/%s", position + 1, items.size()));
    }

    private static boolean isVideo(ImagesEntity item) {
        return !item.isimg && !TextUtils.isEmpty(item.videourl);
    }

    private View createPage(ViewGroup container, int position) {
        ImagesEntity item = items.get(position);
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.xpop_viewer_page, container, false);
        PhotoView image = page.findViewById(R.id.xpop_viewer_image);
        ImageView play = page.findViewById(R.id.xpop_viewer_play);
        VideoView video = page.findViewById(R.id.xpop_viewer_video);

        Drawable placeholder = position == startPosition && srcView != null ? srcView.getDrawable() : null;
        imageLoader.loadImage(item.img, image, placeholder);
        image.setOnViewTapListener((view, x, y) -> dismiss());

        if (isVideo(item)) {
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(v -> {
                play.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                video.setVideoURI(Uri.parse(item.videourl));
                video.start();
            });
            video.setOnClickListener(v -> {
                if (video.isPlaying()) {
                    video.pause();
                } else {
                    video.start();
                }
            });
            video.setOnCompletionListener(mp -> stopVideo(page));
        }
        return page;
    }

    /**
     * Stops a page's video, if it plays, and shows the cover and play button again.
     */
    private static void stopVideo(View page) {
        VideoView video = page.findViewById(R.id.xpop_viewer_video);
        if (video.getVisibility() != View.VISIBLE) {
            return;
        }
        video.stopPlayback();
        video.setVisibility(View.GONE);
        page.findViewById(R.id.xpop_viewer_image).setVisibility(View.VISIBLE);
        page.findViewById(R.id.xpop_viewer_play).setVisibility(View.VISIBLE);
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage(container, position);
            container.addView(page);
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            stopVideo(page);
            container.removeView(page);
            pages.remove(position);
        }
    }
}
