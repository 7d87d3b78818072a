/*
 * Glide module that registers FirebaseImageLoader, so Glide can load images from Firebase Storage
 * StorageReference objects as input streams.
 */
package com.cyretor.fauji_game;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;

import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {


    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
        // append adds this loader after Glide's built-in loaders instead of replacing them.
        registry.append(StorageReference.class, InputStream.class,
                new FirebaseImageLoader.Factory());
    }
}
