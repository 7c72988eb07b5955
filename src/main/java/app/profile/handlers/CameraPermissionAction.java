/*
 * Opens the camera for a profile photo when the CAMERA permission is already held, and otherwise
 * asks for that permission first. It is run from the camera row of the photo source dialog that
 * ProfileClickListener builds.
 */
package app.profile.handlers;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tech.onh.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public CameraPermissionAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        Context context = this.fragment.getContext();
        // Throws if the fragment has no context, for example after it has been detached.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "context");
        boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            ProfileFragment profileFragment = this.fragment;
            profileFragment.cameraLauncher.launch(profileFragment.getCameraImageUri(), null);
        } else {
            // If the permission is granted, ProfileResultCallback's action 0 makes the same
            // cameraLauncher launch with getCameraImageUri.
            this.fragment.cameraPermissionLauncher.launch("android.permission.CAMERA", null);
        }
        return Unit.INSTANCE;
    }
}
