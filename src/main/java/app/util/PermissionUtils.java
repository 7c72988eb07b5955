package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Permission checks of the profile's image picker. */
public final class PermissionUtils {
    /** READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE before. */
    public static boolean hasImageReadPermission(Context context) {
        // READ_MEDIA_IMAGES exists only from API 33, and from then on READ_EXTERNAL_STORAGE no
        // longer grants image reads.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        // Only checks; nothing is requested here.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
