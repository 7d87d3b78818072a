// Stand-in for Firebase Storage's StorageReference: a path in the in-memory FirebaseStorage
// stand-in; transfers finish at once and return completed Tasks from the real
// play-services-tasks. Not the real SDK.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(storage, joined.endsWith("/") && joined.length() > 1
                ? joined.substring(0, joined.length() - 1) : joined);
    }

    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    /** Fails, as the real one does, when nothing is stored there or it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.files.get(getPath());
        }
        if (bytes == null) {
            return Tasks.forException(new Exception("Object does not exist at location."));
        }
        if (bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        }
        return Tasks.forResult(bytes.clone());
    }

    public UploadTask putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.files.put(getPath(), bytes.clone());
        }
        return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
    }
}
