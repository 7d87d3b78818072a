package com.cyretor.fauji_game.home;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

class ImageUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    final AddImageAndNameFragment f;//instance of outer class

    /*constructor of listener class*/
    ImageUploadSuccessListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Log.e("kjdhfsjdfsdf", "compressed image uploaded successfully");
        // Marks the upload done, so StartGameClickListener accepts the profile.
        f.isImageUploaded = true;
        // The stored name matches the storage path used by the upload: unique user plus .jpg.
        f.userPrefs.setUserProfilePic(f.userPrefs.getUniqueUser() + ".jpg");
        //send notification to firebase database that image uploaded
        f.sendImageUploadNotification();
    }
}
