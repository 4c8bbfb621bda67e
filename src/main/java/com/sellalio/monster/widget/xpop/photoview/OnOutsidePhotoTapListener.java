package com.sellalio.monster.widget.xpop.photoview;

import android.widget.ImageView;

/**
 * Counterpart of OnPhotoTapListener for taps that land beside the photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback for when the user taps outside of the photo.
     *
     * @param imageView - ImageView the user tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);

}
