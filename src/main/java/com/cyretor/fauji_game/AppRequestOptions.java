/*
 * Glide request options subclass whose fluent setters return AppRequestOptions, so options built
 * in app code keep this type through a whole chain. Each override calls the superclass and casts
 * the result, except lock, which returns this. AppRequestManager.setRequestOptions wraps plain
 * options into this class and uses apply to copy their settings. The class is final and adds no
 * fields of its own.
 */
package com.cyretor.fauji_game;

import android.graphics.Bitmap;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable
{
    @Override
    public AppRequestOptions lock() {
        // Locking is done by the superclass; returning this rather than its result keeps the same
        // locked object in the caller's hands.
        super.lock();
        return this;
    }


    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions autoClone() {
        // The cast requires the superclass to return an object of this class, and every casting
        // setter below depends on the same thing.
        return (AppRequestOptions) super.autoClone();
    }


    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }


    @Override
    public AppRequestOptions error(int errorId) {
        return (AppRequestOptions) super.error(errorId);
    }


    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }


    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // AppRequestManager uses this to copy a plain options object into a new instance; the
        // settings present in the argument are laid onto this object.
        return (AppRequestOptions) super.apply(requestOptions);
    }


    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }


    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }


    @Override
    public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }


    @Override
    public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }


    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }


    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }


    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }


    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }


    /**
     * Stores a resource id to show while loading, and error(int) above takes the same kind of id
     * for failed loads.
     */
    @Override
    public AppRequestOptions placeholder(int placeholderId) {
        return (AppRequestOptions) super.placeholder(placeholderId);
    }


    @Override
    public AppRequestOptions useAnimationPool(boolean isCacheable) {
        return (AppRequestOptions) super.useAnimationPool(isCacheable);
    }


    @Override
    public AppRequestOptions clone() {
        // Lets a locked or shared options object be copied before it is changed; the cast needs
        // the copy to keep this class.
        return (AppRequestOptions) super.clone();
    }
}
