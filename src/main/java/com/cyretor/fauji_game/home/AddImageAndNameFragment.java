/*
 * Collects a player name and a square profile photo, uploads them to Firebase, and then either
 * opens the friend-code screen or files a matchmaking request. A tap on the capture layout checks
 * storage permission and opens a 1:1 cropper. The cropped file path comes back in
 * onActivityResult, which shows a preview and hands the file to compressAndUploadImage. A
 * successful upload sets isImageUploaded and calls sendImageUploadNotification. The start button
 * calls saveProfile, whose completion listener reads hasGameRequest to choose the next step. The
 * listener on createGameRequest stores the session key and opens the online game loading screen.
 */
package com.cyretor.fauji_game.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class AddImageAndNameFragment extends Fragment {
    private CircleImageView profileImage;
    private RelativeLayout captureImageLayout;
    TextInputEditText playerNameInput;
    private Button startGameButton;
    private FirebaseAuth auth;
    private FirebaseFirestore firestore;
    /**
     * Created in onCreateView, and the listener classes read it through this field, so none of
     * them may run before the view has been created.
     */
    AppPreferences userPrefs;
    private StorageReference profileImagesRef;
    ByteArrayInputStream imageStream;
    private Bitmap selectedBitmap;
    /**
     * Path of the cropped image file; compressAndUploadImage reads it, so onActivityResult must
     * set it first.
     */
    private String imagePath;
    /**
     * Holds the final JPEG bytes that are sent to Storage.
     */
    private byte[] compressedImageBytes;
    /**
     * ProfileSavedListener reads this after the profile write: true switches to the friend-code
     * screen and false creates a matchmaking request; nothing in this class sets it.
     */
    boolean hasGameRequest = false;
    /**
     * StartGameClickListener sets this before calling saveProfile and ignores further start taps
     * while it is true.
     */
    boolean isSubmitting = false;
    /**
     * ImageUploadSuccessListener sets this once the photo is stored; StartGameClickListener
     * accepts the profile if this is true or a unique user id is already saved.
     */
    boolean isImageUploaded = false;

    /*bind the views from xml with java*/
    private void bindViews(View v) {
        startGameButton = v.findViewById(R.id.start_game);
        profileImage = v.findViewById(R.id.user_profile_image);
        captureImageLayout = v.findViewById(R.id.capture_image);
        playerNameInput = v.findViewById(R.id.player_name);
    }

    /*setting on click listeners for clickable elements*/
    private void setClickListeners() {
        // Each listener gets this fragment so it can call back into its package-private methods
        // and flags.
        startGameButton.setOnClickListener(new StartGameClickListener(this));
        captureImageLayout.setOnClickListener(new CaptureImageClickListener(this));

    }

    /*save user profile to firebase collection Users*/
    final void saveProfile() {
        //checking in firebase auth if the current user logged in
        if (auth.getCurrentUser() != null && auth.getUid() != null) {
            //setting user name to shared preferences
            userPrefs.setUserName(playerNameInput.getText().toString());
            // The write below uses SetOptions.merge, so only these three fields change and any
            // other fields already on Users/<uid> stay.
            HashMap<String, Object> userDetails = new HashMap<>();
            userDetails.put("User_name", playerNameInput.getText().toString());
            userDetails.put("User_gender", "Male");
            // This file name matches the Storage object that compressAndUploadImage writes,
            // uniqueUser plus ".jpg".
            userDetails.put("User_image", userPrefs.getUniqueUser() + ".jpg");
            //add user details to the firestore
            firestore.collection("Users").document(auth.getUid()).set(userDetails, SetOptions.merge()).addOnCompleteListener(new ProfileSavedListener(this));
        } else {
            //when no user is signed in, initializing firebase and giving toast
            FragmentActivity activity = getActivity();
            // With no signed-in user, MainActivity is asked to set Firebase up again and the user
            // must retry; any other host activity is closed instead.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).initFirebase();
                Toast.makeText(getActivity(), "Try again after 5 sec", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(getActivity(), "Sorry!!!", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        }
    }

    /*sending image uploaded notification to realtime database */
    final void sendImageUploadNotification() {
        Log.e("kjdhfskfsdf", "calling send notification ");
        HashMap<String, Object> hm = new HashMap<>();
        // setValue below replaces the whole user_action/<uid> node, so only the latest action is
        // kept there.
        hm.put("action_type", "u_img");
        // ServerValue.TIMESTAMP is a placeholder that the database replaces with the server's own
        // time in milliseconds, so the device clock is not used.
        hm.put("action_time", ServerValue.TIMESTAMP);
        //getting reference to firebase real time database user_action parent
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        //getting the reference of previous child
        reference = reference.child("user_action");
        //getting the reference of child having the current user id as name
        reference = reference.child(userPrefs.getUid());
        //adding the current data to firebase
        reference.setValue(hm).addOnFailureListener(new ActionWriteFailureListener(this)).addOnCompleteListener(new DataWrittenListener(this));
    }

    /*create game request to the realtime firebase database*/
    final void createGameRequest() {
        HashMap<String, Object> hm = new HashMap<>();
        // The name comes from preferences, which saveProfile filled before ProfileSavedListener
        // called this method.
        hm.put("user_name", userPrefs.getUserName());
        hm.put("user_image", userPrefs.getUserProfilePic());
        hm.put("user_gender", userPrefs.getUserGender());
        hm.put("game_type", "game_dual_dart");
        hm.put("is_start", false);
        //initializing database reference to root
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // The current millisecond time becomes the session key, so each call adds a new child
        // under game_request/<uid> rather than overwriting an earlier one;
        // GameSessionCreatedListener receives the same key to store and pass on.
        String sessionKey = "" + System.currentTimeMillis();
        reference.child("game_request").child("" + userPrefs.getUid()).child(sessionKey).setValue(hm).addOnCompleteListener(new GameSessionCreatedListener(this, sessionKey));
    }

    /*opening image cropper*/
    final void openCropper() {
        CropImage.ActivityBuilder cropImageActivity = CropImage.activity();
        cropImageActivity.setGuidelines(CropImageView.Guidelines.ON);
        // The crop is locked to a square, which suits the circular profile view and the 160 by 160
        // bound applied later by compression.
        cropImageActivity.setAspectRatio(1, 1);
        // The crop screen is launched through the host activity; onActivityResult here matches its
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        cropImageActivity.start(getActivity());
    }

    /*checks for storage permissions from the device*/
    final boolean hasStoragePermissions() {
        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0
        // only when both are granted; one denial gives -1 and two give -2.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_image_and_name_screen, null);
        //initializing user preference by passing context parameter as the current activity/helper class for preference initialization
        userPrefs = new AppPreferences(getActivity());
        bindViews(v);
        setClickListeners();
        //set the player name to player name edittext from userpreference
        playerNameInput.setText(userPrefs.getUserName());
        //initialize firebase auth instance
        auth = FirebaseAuth.getInstance();
        //initialize firestore instance
        firestore = FirebaseFirestore.getInstance();
        //initializing profile images reference
        profileImagesRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images");
        // The stored photo is shown only when a file name has been saved; otherwise the layout's
        // own image stays.
        if (userPrefs.getUserProfilePic() != null && userPrefs.getUserProfilePic().length() > 0) {
            //if the current user has profile image set that profile image to profile image view using glide
            StorageReference profileImagesRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images");
            profileImagesRef = profileImagesRef.child(userPrefs.getUserProfilePic());
            // Disk caching is off because every upload reuses the same object name, so a cached
            // copy could show an older photo.
            Glide.with(getActivity()).load(profileImagesRef).
                    placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).
                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontAnimate().into(profileImage);
        }

        return v;
    }

    /*function to compress and upload image to firebase storage*/
    private void compressAndUploadImage(){

        // Any failure in compressing, decoding or starting the upload lands in the catch, which
        // asks the user to add the image again; failures of the upload task after it starts are
        // not caught here.
        try {
            id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(getActivity());
            // The compressor scales the crop down to at most 160 by 160 pixels, at quality 60, and
            // writes the result into the public Pictures folder.
            compressor.setMaxWidth(160);
            compressor.setMaxHeight(160);
            compressor.setQuality(60);
            compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
            compressor.setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath());
            File compressedFile = compressor.compressToFile(new File(imagePath));
            String compressedPath = compressedFile.getAbsolutePath();
            Uri compressedUri = Uri.fromFile(new File(compressedPath));
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), compressedUri);
            Log.e("kjdhfsjdfsdf", "compressed image file " + compressedPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The compressed file is decoded and re-encoded as JPEG at full quality, so the
            // uploaded bytes are JPEG whatever format the compressor wrote, which matches the .jpg
            // name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            compressedImageBytes = baos.toByteArray();
            if (compressedImageBytes != null) {
                StorageReference reference = FirebaseStorage.getInstance().getReference();
                Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                // The object name is the saved unique user id plus .jpg, the same name that
                // saveProfile and ImageUploadSuccessListener store, so each upload replaces the
                // previous photo.
                reference  = reference.child("User_profile_compressed_images/"+ userPrefs.getUniqueUser()+".jpg");
                UploadTask task = reference.putBytes(compressedImageBytes);
                // Only success has a listener; it marks the upload as done, saves the file name
                // and writes the user_action record.
                task.addOnSuccessListener(new ImageUploadSuccessListener(this));
            }
        }catch (Exception e){
            Log.e("skdfhsdkfsdfsd", "this is error " + e.getMessage());
            Toast.makeText(getActivity(), "Image upload failed, please add the image again", Toast.LENGTH_SHORT).show();
        }

    }

    /*requesting for storage permission from application*/
    public void requestStoragePermission() {
        // Before API 23, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionSum = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) +
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ;

            // A nonzero sum means at least one of the two permissions is denied (see
            // hasStoragePermissions).
            if (permissionSum != PackageManager.PERMISSION_GRANTED)
            {
                // If the system says a rationale should be shown, an indefinite snackbar explains
                // why and its ENABLE action asks again; otherwise the system dialog opens
                // directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.PERMISSION_SNACK_BAR_MESSAGE,
                            Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                            new PermissionRequestClickListener(this)).show();
                } else {
                    // This request code must match the one that onRequestPermissionsResult checks.
                    requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 2231);
                }
            }
        }
    }

    /*handles the cropped image returned by the crop activity*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Log.e("ksjkfsjffsd", "add item on activity result is called requestcode " + requestCode + "\n resultcode " + resultCode + "  imagereturnintent " + imageReturnedIntent);
        // Only the crop result is handled here; other request codes are left to the call to super.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(imageReturnedIntent);
            if (resultCode == Activity.RESULT_OK) {
                Uri.fromFile(new File(result.getUri().getPath()));
                // The cropped file path is kept for compressAndUploadImage.
                imagePath = result.getUri().getPath();
                selectedBitmap = BitmapFactory.decodeFile(result.getUri().getPath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                imageStream = new ByteArrayInputStream(baos.toByteArray());
                // The preview loads straight from the local file, before the upload starts.
                Glide.with(getActivity()).load(imagePath).centerCrop().dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).
                        into(profileImage);
                // The upload starts as soon as a crop is accepted, with no separate confirm step.
                compressAndUploadImage();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2231) {
            // Only grantResults[0], the read permission, is checked; an empty array, as when the
            // request is interrupted, opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCropper();
            }
        }
    }

}
