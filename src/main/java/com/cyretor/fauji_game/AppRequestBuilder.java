/*
 * Narrows Glide's fluent request builder so that each chained call returns AppRequestBuilder
 * instead of the base RequestBuilder, which keeps chains in the app's own type. Every override
 * delegates to the superclass and then either casts its result or returns this. Instances come
 * from AppRequestManager.as(Class), which passes in the Glide instance, the manager, the target
 * resource class and the context. The manager's asBitmap, asDrawable and load overrides then hand
 * back this type.
 */
package com.cyretor.fauji_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Package-private, so outside this package the only way to create one is
     * AppRequestManager.as(Class).
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        // All state lives in the Glide base class and this subclass adds no fields, so every
        // override below only changes the declared return type.
        super(glide, requestManager, transcodeClass, context);
    }


    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The cast succeeds only if the superclass returns an AppRequestBuilder, which holds when
        // it returns this object or a copy of it; the same rule applies to every casting override
        // below.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }


    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass copy keeping the runtime class, as copies made through
        // Object.clone do; the copy can then be changed without touching this builder.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // The load(Object), load(String), load(Uri) and listener overrides do not cast like the
        // others; they discard the superclass result and return this, so the chain always
        // continues on this same builder whatever the base call returns.
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Uri model) {
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer model) {
        // Unlike the other load overloads, this one casts the superclass result, so the returned
        // builder is whatever the base call produced.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
        super.listener(targetListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Copies the settings of any options object into this builder; the argument may be a plain
        // Glide options type, and only the return type is narrowed.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The type parameter Y ties the value's type to the option's, so a mismatched value is
        // rejected at compile time.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Width and height are passed through unchanged, so any range check is left to the
        // superclass.
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int placeholderResourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderResourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isCacheable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Takes a drawable resource id, like placeholder(int); here both only pass the id to the
     * superclass.
     */
    @Override
    public AppRequestBuilder<TranscodeType> error(int errorResId) {
        return (AppRequestBuilder<TranscodeType>) super.error(errorResId);
    }
}
