/*
 * Glide RequestBuilder whose chained calls keep returning ImageRequest, so placeholder and error
 * remain reachable after load or apply. ImageLoader creates it through the package-private
 * constructor and sets the model; the caller then adds options and calls into.
 */
package com.talleza.utilslibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载请求（Glide RequestBuilder），可链式设置占位图、错误图与 RequestOptions，再 into(ImageView)
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so requests are created only through ImageLoader.
     */
    ImageRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Writes into the builder's own options object and stores it back, so a later apply or
        // into sees the placeholder.
        requestOptions = getMutableOptions().placeholder(resourceId);
        return this;
    }

    public ImageRequest<TranscodeType> error(@DrawableRes int resourceId) {
        requestOptions = getMutableOptions().error(resourceId);
        return this;
    }

    @Override
    public ImageRequest<TranscodeType> apply(RequestOptions options) {
        // Overridden only to narrow the return type; the cast holds because the parent returns
        // this same builder.
        return (ImageRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public ImageRequest<TranscodeType> load(Object model) {
        return (ImageRequest<TranscodeType>) super.load(model);
    }

    @Override
    public ImageRequest<TranscodeType> load(String url) {
        return (ImageRequest<TranscodeType>) super.load(url);
    }

    @Override
    public ImageRequest<TranscodeType> load(Integer resourceId) {
        return (ImageRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequest<TranscodeType> load(Bitmap bitmap) {
        return (ImageRequest<TranscodeType>) super.load(bitmap);
    }
}
