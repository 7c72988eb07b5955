/*
 * Opens the image picker for a profile photo. When hasImageReadPermission reports no access, it
 * first asks for the read permission that matches the device's API level. It backs the gallery row
 * of the photo source dialog.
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

public final class GalleryAccessAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public GalleryAccessAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        if (PermissionUtils.hasImageReadPermission(context)) {
            this.fragment.galleryLauncher.launch("image/*", null);
        } else {
            ProfileFragment profileFragment = this.fragment;
            // From API 33 (TIRAMISU) onward, image reads need READ_MEDIA_IMAGES; older releases
            // use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result comes back through storagePermissionLauncher's callback, which then
                // opens the picker.
                profileFragment.storagePermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES", null);
            } else {
                profileFragment.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
            }
        }
        return Unit.INSTANCE;
    }
}
