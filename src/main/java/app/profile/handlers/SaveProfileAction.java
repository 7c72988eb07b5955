/*
 * Saves the profile as the yes choice of the save prompt. When a resume Uri is present, it copies
 * the document into the app's files directory, wraps that file as a "resume" multipart part and
 * sends it with the fields from buildRequestBody. Without one, it sends buildProfileParams through
 * updateProfile. In either case selectedSkills is cleared afterwards, and any exception is
 * rethrown unchanged.
 */
package app.profile.handlers;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.ui.helper.UiHelpersKt;

import com.tech.onh.ui.profile.ProfileFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class SaveProfileAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public SaveProfileAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        try {
            ProfileFragment profileFragment = this.fragment;
            if (profileFragment.resumeUri != null) {
                File filesDir = profileFragment.requireActivity().getApplication().getFilesDir();
                Uri resumeUri = profileFragment.getResumeUri();
                Context context = profileFragment.getContext();
                Intrinsics.checkNotNull(context);
                // resolveInside keeps only the last path component of the name and rejects any
                // result that resolves outside filesDir.
                File file = resolveInside(filesDir, UiHelpersKt.getFileName(resumeUri, context));
                // Both streams are closed once the copy is done, before the file is read for the
                // request body.
                try (InputStream inputStream = profileFragment.requireActivity().getContentResolver().openInputStream(profileFragment.getResumeUri());
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                Intrinsics.checkNotNull(inputStream);
                // 8 KiB is Kotlin's default copy buffer size
                ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8 * 1024);
                }

                MediaType mediaType = MediaType.parse("*/*");
                RequestBody requestBody = RequestBody.create(file, mediaType);
                MultipartBody.Part part = MultipartBody.Part.createFormData("resume", file.getName(), requestBody);
                Map<String, RequestBody> buildRequestBody = profileFragment.buildRequestBody();
                profileFragment.getProfileViewModel().updateProfilePic(buildRequestBody, part);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("setClickListener: ");
                sb.append(profileFragment.buildProfileParams());
                Log.d("OnH_app", sb.toString());
                profileFragment.getProfileViewModel().updateProfile(profileFragment.buildProfileParams());
            }
            Log.e("OnH_app", "clearCategoryRequestList: ");
            // Runs only if the request call returns without throwing; a failure skips the clear.
            profileFragment.selectedSkills.clear();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static File resolveInside(File baseDir, String name) throws IOException {
        // new File(name).getName() drops any directories, so "docs/cv.pdf" becomes
        // filesDir/cv.pdf.
        File file = new File(baseDir, new File(name).getName());
        String basePath = baseDir.getCanonicalPath() + File.separator;
        // Canonical paths resolve links and dot segments, and the separator appended to basePath
        // stops a sibling folder whose name begins with the same text from passing.
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    // Lets checked I/O exceptions propagate unchanged through invoke()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as it is; the RuntimeException return type lets callers write throw rethrow(...) even
        // though it never returns.
        throw (T) thrown;
    }
}
