/*
 * Entry point for image loading on Glide. Each with overload picks the RequestManager for its
 * argument, so requests follow that screen's lifecycle, and keeps a Context for building requests.
 * Each load call creates a fresh ImageRequest for Drawable output and sets its model, so options
 * chained on one load do not carry over to the next.
 */
package com.talleza.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口（基于 Glide）：ImageLoader.with(context).load(url).placeholder(id).into(imageView)。
 * 请求跟随 with 传入的界面的生命周期。
 */
public final class ImageLoader {

    private final RequestManager requestManager;
    private final Context context;

    private ImageLoader(RequestManager requestManager, Context context) {
        this.requestManager = requestManager;
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        // A plain Context is passed straight to Glide, which picks the lifecycle from what that
        // context actually is.
        return new ImageLoader(Glide.with(context), context);
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity), activity);
    }

    public static ImageLoader with(FragmentActivity activity) {
        return new ImageLoader(Glide.with(activity), activity);
    }

    public static ImageLoader with(Fragment fragment) {
        // The fragment's context feeds the request builder, while the lifecycle comes from the
        // fragment itself.
        return new ImageLoader(Glide.with(fragment), fragment.getContext());
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view), view.getContext());
    }

    private ImageRequest<Drawable> asDrawable() {
        // Built anew on every load, so each request starts with its own options.
        return new ImageRequest<>(Glide.get(context), requestManager, Drawable.class, context);
    }

    public ImageRequest<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    public ImageRequest<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public ImageRequest<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    /**
     * Accepts any model Glide can load, such as a Uri or File, not only the three typed overloads
     * above.
     */
    public ImageRequest<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
