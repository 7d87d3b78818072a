package com.cyretor.fauji_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppRequestManager extends com.bumptech.glide.o
{
    public AppRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.c.i_2 lifecycle,
                       com.bumptech.glide.c.o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    /**
     * Creating every builder here as AppRequestBuilder is what lets the casts in the overrides
     * below succeed, as long as the superclass builds its builders through this method.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(d, this, resourceClass, e);
    }


    /**
     * Narrows the return type only; the cast depends on a(Class) producing the builder.
     */
    @Override
    public AppRequestBuilder<Bitmap> a() {
        return (AppRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public AppRequestBuilder<Drawable> b() {
        return (AppRequestBuilder<Drawable>) super.b();
    }

    @Override
    public AppRequestBuilder<Drawable> a(Uri uri) {
        return (AppRequestBuilder<Drawable>) super.a(uri);
    }

    @Override
    public AppRequestBuilder<Drawable> a(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> a(Object model) {
        return (AppRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    public AppRequestBuilder<Drawable> a(String string) {
        return (AppRequestBuilder<Drawable>) super.a(string);
    }

    // wraps plain options so the app's own options type is always stored
    @Override
    protected void a(com.bumptech.glide.f.f_2 toSet) {
        super.a(toSet instanceof AppRequestOptions
                ? toSet : new AppRequestOptions().a(toSet));
    }
}
