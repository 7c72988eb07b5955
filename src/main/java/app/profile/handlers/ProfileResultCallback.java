/*
 * Handles the results of the profile screen's permission requests, image pickers, camera capture
 * and document picker, and the action index decides how each result is cast and used. A granted
 * permission leads straight to the matching launch. Picked or captured images are decoded, scaled
 * and passed to uploadProfilePhoto, and a picked document is kept as resumeUri for the save step.
 * A denial is only logged, and a null Uri or a false capture result does nothing.
 */
package app.profile.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;

import app.image.ImageProcessor;
import app.ui.helper.UiHelpersKt;

import com.tech.onh.ui.profile.ProfileFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives Activity Result API results; the action index says which launcher produced result and so
 * what type it has.
 */
public final class ProfileResultCallback implements ActivityResultCallback {
    /**
     * Actions 0 and 1 expect a permission Boolean, 2 a picked image Uri, 3 a capture Boolean, and
     * any other value a document Uri.
     */
    public final int action;
    public final ProfileFragment profileFragment;

    public ProfileResultCallback(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int action = this.action;
        ProfileFragment profileFragment = this.profileFragment;
        switch (action) {
            case 0:
                Boolean isGranted = (Boolean) result;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Throws if the result is null, before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                if (isGranted.booleanValue()) {
                    // This is the same launch as CameraPermissionAction's granted branch.
                    profileFragment.cameraLauncher.launch(profileFragment.getCameraImageUri(), null);
                    return;
                } else {
                    Log.d("OnH_app", "Camera permission not granted");
                    return;
                }
            case 1:
                Boolean isStorageGranted = (Boolean) result;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isStorageGranted, "isGranted");
                if (isStorageGranted.booleanValue()) {
                    // Uses the same picker input as GalleryAccessAction when the permission is
                    // already held.
                    profileFragment.galleryLauncher.launch("image/*", null);
                    return;
                } else {
                    Log.d("OnH_app", "Read storage permission not granted");
                    return;
                }
            case 2:
                Uri pickedUri = (Uri) result;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A null Uri leaves imageUri and the photo unchanged.
                if (pickedUri != null) {
                    profileFragment.imageUri = pickedUri;
                    StringBuilder sb = new StringBuilder();
                    sb.append("imageUri:");
                    Uri loggedUri = profileFragment.imageUri;
                    if (loggedUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    }
                    sb.append(loggedUri);
                    sb.append(' ');
                    Log.d("OnH_app", sb.toString());
                    ImageProcessor imageProcessor = new ImageProcessor();
                    Context context = profileFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    Uri sourceUri = profileFragment.imageUri;
                    if (sourceUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    }
                    // The image is decoded from the content Uri, then passed to scaleBitmap with
                    // 520; a null scaled bitmap makes checkNotNull throw before any upload.
                    Bitmap bitmap = imageProcessor.decodeBitmap(context, sourceUri);
                    Bitmap scaledBitmap = new ImageProcessor().scaleBitmap(bitmap, 520);
                    Intrinsics.checkNotNull(scaledBitmap);
                    profileFragment.uploadProfilePhoto(scaledBitmap);
                    return;
                }
                return;
            case 3:
                Boolean isCaptured = (Boolean) result;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Log.d("OnH_app", "it:" + isCaptured + " ");
                Intrinsics.checkNotNullExpressionValue(isCaptured, "it");
                if (isCaptured.booleanValue()) {
                    ImageProcessor imageProcessor = new ImageProcessor();
                    Context context = profileFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    // Decodes from getCameraImageUri, the same Uri passed to cameraLauncher in
                    // CameraPermissionAction and in case 0.
                    Bitmap bitmap = imageProcessor.decodeBitmap(context, profileFragment.getCameraImageUri());
                    Bitmap scaledBitmap = new ImageProcessor().scaleBitmap(bitmap, 520);
                    Log.d("OnH_app", "cameraImageUri:" + profileFragment.getCameraImageUri() + " ");
                    StringBuilder sb = new StringBuilder();
                    sb.append("cameraImageUri:");
                    // Logs the scaled bitmap's byte count, or "null" when scaling returned
                    // nothing, under the cameraImageUri label.
                    sb.append(scaledBitmap != null ? Integer.valueOf(scaledBitmap.getByteCount()) : null);
                    sb.append(' ');
                    Log.d("OnH_app", sb.toString());
                    Intrinsics.checkNotNull(scaledBitmap);
                    profileFragment.uploadProfilePhoto(scaledBitmap);
                    return;
                }
                return;
            default:
                Uri uri = (Uri) result;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (uri != null) {
                    // SaveProfileAction checks resumeUri to choose the multipart upload, so
                    // storing a Uri here switches the next save to that path.
                    profileFragment.resumeUri = uri;
                    EditText editText = Objects.requireNonNull(profileFragment.getBinding()).etResume;
                    Uri resumeUri = profileFragment.getResumeUri();
                    Context context = profileFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    // The field shows the file name that getFileName derives from the Uri.
                    editText.setText(UiHelpersKt.getFileName(resumeUri, context));
                    return;
                }
                return;
        }
    }
}
