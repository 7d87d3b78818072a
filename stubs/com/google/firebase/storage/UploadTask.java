// Stand-in for Firebase Storage's UploadTask: a finished upload to the in-memory FirebaseStorage
// stand-in, answering as the completed Task (from the real play-services-tasks) it wraps. Not the
// real SDK.
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Passes every listener and result call to the wrapped finished Task; addOnCompleteListener,
 * continueWith and the other members left to Task's defaults throw UnsupportedOperationException,
 * unlike the real UploadTask, and there is no progress, pause or cancel.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> result;

    UploadTask(Task<TaskSnapshot> result) {
        this.result = result;
    }

    /**
     * Unlike the real snapshot, this one carries nothing: no byte counts, metadata or reference.
     */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull OnFailureListener listener) {
        result.addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        result.addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        result.addOnFailureListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        result.addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        result.addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        result.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return result.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return result.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> exceptionType) throws X {
        return result.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return result.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return result.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return result.isSuccessful();
    }
}
