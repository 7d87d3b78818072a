package com.cyretor.fauji_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Every override only narrows the return type so chained builder calls keep AppRequestBuilder; the
 * casts hold only while the superclass returns an instance of this class.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.m<TranscodeType> implements Cloneable
{
    /**
     * Package-private, so outside this package the only way to create one is
     * AppRequestManager.a(Class).
     */
    AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.o requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    @Override
    public AppRequestBuilder<TranscodeType> E() {
        return (AppRequestBuilder<TranscodeType>) super.E();
    }


    @Override
    public AppRequestBuilder<TranscodeType> F() {
        return (AppRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public AppRequestBuilder<TranscodeType> G() {
        return (AppRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public AppRequestBuilder<TranscodeType> b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public AppRequestBuilder<TranscodeType> c() {
        return (AppRequestBuilder<TranscodeType>) super.c();
    }

    /**
     * The cast holds only while super.clone() produces an AppRequestBuilder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Returns this rather than the superclass result, so chaining continues on this same builder
     * whatever super returns.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    /**
     * Returns this rather than the superclass result, so chaining continues on this same builder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(String model) {
        super.a(model);
        return this;
    }

    /**
     * Returns this rather than the superclass result, so chaining continues on this same builder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(Uri model) {
        super.a(model);
        return this;
    }

    /**
     * Unlike the other model setters, this one casts the superclass result instead of returning
     * this.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(Integer model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    /**
     * Returns this rather than the superclass result, so chaining continues on this same builder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.f.e_2<TranscodeType> targetListener) {
        super.a(targetListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.f.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.i_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.b.s diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.l downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l signature) {
        return (AppRequestBuilder<TranscodeType>) super.a(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.s<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.a(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(int placeholderResourceId) {
        return (AppRequestBuilder<TranscodeType>) super.b(placeholderResourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.b(isCacheable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int errorResId) {
        return (AppRequestBuilder<TranscodeType>) super.a(errorResId);
    }
}
