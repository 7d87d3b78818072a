// Stand-in for FirebaseUI's FirebaseImageLoader: a Glide ModelLoader that reads the bytes of a
// StorageReference from the Firebase Storage stand-in; not the real FirebaseUI.
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull final StorageReference reference, int width,
                                               int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(reference.getPath()), new DataFetcher<InputStream>() {
            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                // Reads the whole object into memory with getBytes and checks the Task right away
                // without waiting, unlike FirebaseUI, which opens it with getStream and answers
                // the callback from task listeners.
                Task<byte[]> bytes = reference.getBytes(Long.MAX_VALUE);
                if (bytes.isSuccessful()) {
                    callback.onDataReady(new ByteArrayInputStream(bytes.getResult()));
                } else {
                    callback.onLoadFailed(bytes.getException());
                }
            }

            @Override
            public void cleanup() {
            }

            // Does nothing here, whereas FirebaseUI's fetcher cancels its stream task while it is
            // still running.
            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                return DataSource.REMOTE;
            }
        });
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }
}
