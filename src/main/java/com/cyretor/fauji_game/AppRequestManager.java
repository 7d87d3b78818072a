/*
 * Plugs the app's builder type into Glide's request manager: as(Class) creates an
 * AppRequestBuilder, and the asBitmap, asDrawable and load overrides narrow their return types to
 * it. Options handed to setRequestOptions are always stored as AppRequestOptions, and plain ones
 * are wrapped first.
 */
package com.cyretor.fauji_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppRequestManager extends com.bumptech.glide.RequestManager
{
    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
                       com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Creates a new builder on each call, sharing this manager's glide and context fields, so
        // two calls never return the same object.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


    /**
     * Narrows the return type only; the cast depends on as(Class) producing the builder.
     */
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Uri uri) {
        // Each load overload returns a Drawable builder with the model set, so a caller who wants
        // a Bitmap has to call asBitmap() first and then load.
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Object model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    // wraps plain options so the app's own options type is always stored
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        // Example: a plain RequestOptions holding a placeholder id becomes a new
        // AppRequestOptions, with that placeholder copied in by apply; an AppRequestOptions is
        // passed on as the same object.
        super.setRequestOptions(toSet instanceof AppRequestOptions
                ? toSet : new AppRequestOptions().apply(toSet));
    }
}
