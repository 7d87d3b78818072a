package com.cyretor.fauji_game;

import android.content.Context;

import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Lets Glide load images directly from Firebase Storage references.
 */
public class MyAppGlideModule extends com.bumptech.glide.d.a_2 {


    @Override
    public void a(Context context, com.bumptech.glide.c_2 builder, com.bumptech.glide.k registry) {
        // Registers a loader that turns a StorageReference into an InputStream.
        registry.a(StorageReference.class, InputStream.class,
                new FirebaseImageLoader.Factory());
    }
}
