/*
 * Runs the same permission check and image picker launch as GalleryAccessAction, and is attached
 * to the files row of the photo source dialog, so that row also ends at galleryLauncher.
 */
package app.profile.handlers;

import android.content.Context;
import android.os.Build;

import app.util.PermissionUtils;

import com.tech.onh.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryAccessFallbackAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public GalleryAccessFallbackAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        Context context = this.fragment.getContext();
        // Throws if the fragment is no longer attached to a context.
        Intrinsics.checkNotNull(context);
        if (PermissionUtils.hasImageReadPermission(context)) {
            this.fragment.galleryLauncher.launch("image/*", null);
        } else {
            ProfileFragment profileFragment = this.fragment;
            // Both branches go through storagePermissionLauncher, so a grant reaches the same
            // result handler whichever permission name was requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                profileFragment.storagePermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES", null);
            } else {
                profileFragment.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
            }
        }
        return Unit.INSTANCE;
    }
}
