package com.cyretor.fauji_game;

import android.graphics.Bitmap;

/**
 * Every override only narrows the return type to AppRequestOptions so chained option calls keep
 * this type; each cast holds only while the superclass method returns an instance of this class.
 */
public final class AppRequestOptions extends com.bumptech.glide.f.f_2 implements Cloneable
{
    @Override
    public AppRequestOptions D() {
        super.D();
        return this;
    }


    @Override
    public AppRequestOptions E() {
        return (AppRequestOptions) super.E();
    }

    @Override
    public AppRequestOptions F() {
        return (AppRequestOptions) super.F();
    }

    @Override
    public AppRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }


    @Override
    public AppRequestOptions a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }


    @Override
    public AppRequestOptions a(int errorId) {
        return (AppRequestOptions) super.a(errorId);
    }


    @Override
    public AppRequestOptions a(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.a(overrideWidth, overrideHeight);
    }


    @Override
    public AppRequestOptions a(com.bumptech.glide.f.a_2<?> requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }


    @Override
    public AppRequestOptions a(com.bumptech.glide.i_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }


    @Override
    public AppRequestOptions a(com.bumptech.glide.load.b.s diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }


    @Override
    public AppRequestOptions a(com.bumptech.glide.load.d.a.l downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }


    @Override
    public <Y> AppRequestOptions a(com.bumptech.glide.load.n<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }


    @Override
    public AppRequestOptions a(com.bumptech.glide.load.l signature) {
        return (AppRequestOptions) super.a(signature);
    }


    @Override
    public AppRequestOptions a(com.bumptech.glide.load.s<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }


    @Override
    public AppRequestOptions a(Class<?> resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }


    @Override
    public AppRequestOptions a(boolean skipMemoryCache) {
        return (AppRequestOptions) super.a(skipMemoryCache);
    }


    @Override
    public AppRequestOptions b(int placeholderId) {
        return (AppRequestOptions) super.b(placeholderId);
    }


    @Override
    public AppRequestOptions b(boolean isCacheable) {
        return (AppRequestOptions) super.b(isCacheable);
    }


    /**
     * The cast holds only while super.clone() produces an AppRequestOptions.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
}
