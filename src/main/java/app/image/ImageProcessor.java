package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Image helpers of the profile photo upload: decode a picked image, scale it down before upload. */
public final class ImageProcessor {
    /** Null when the content can't be read or decoded. */
    public Bitmap decodeBitmap(Context context, Uri uri) {
        // A FileNotFoundException is an IOException, so it is caught. A null stream makes
        // decodeStream return null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Fits the bitmap into maxSize x maxSize, keeping its aspect ratio; a smaller bitmap is returned as is. */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        if (bitmap == null) return null;
        // Example: 4000x3000 with maxSize 1000 gives a scale of 0.25, so the result is 1000x750. A
        // maxSize at or above the longer side gives 1, and no copy is made.
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return scale == 1f ? bitmap : Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
