package com.sellalio.monster;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own RequestOptions type, which GlideRequests uses to wrap any options it is given.
 */
public class GlideOptions extends RequestOptions {

    public GlideOptions() {
    }
}
