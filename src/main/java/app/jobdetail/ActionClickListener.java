/*
 * Click handler shared by several controls of JobApplyBasicInfoFragment, picked by actionId: 0
 * checks the form and uploads it with the resume, 1 opens the education selector, 2 opens the
 * resume picker, and any other id opens the stream selector. Each branch reads the fragment's
 * fields directly. The IOException that copying the resume can raise escapes unchecked through
 * sneakyThrow.
 */
package app.jobdetail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.profile.handlers.SelectorBottomSheet;
import app.util.DocumentTypes;
import app.ui.helper.UiHelpersKt;
import com.tech.onh.model.profile.Response;
import com.tech.onh.ui.profile.ProfileViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ActionClickListener implements View.OnClickListener {
   public final int actionId;
   public final JobApplyBasicInfoFragment fragment;

   @Override
   public final void onClick(View view) {
      try {
         switch (this.actionId) {
         case 0: {
            // Validates the form, copies the resume into app storage and uploads it
            JobApplyBasicInfoFragment fragment = this.fragment;
            boolean isValid;
            // Checks run in order and the first gap shows its toast and stops; a stream is
            // required only when hasStreams is set, and the resume is checked last.
            if (fragment.languageId.length() == 0) {
               Toast.makeText(fragment.requireContext(), "Please select Language", Toast.LENGTH_SHORT).show();
               isValid = false;
            } else if (fragment.educationId.length() == 0) {
               Toast.makeText(fragment.requireContext(), "Please select Maximum Education", Toast.LENGTH_SHORT).show();
               isValid = false;
            } else if (fragment.hasStreams && fragment.streamId.length() == 0) {
               Toast.makeText(fragment.requireContext(), "Please select stream", Toast.LENGTH_SHORT).show();
               isValid = false;
            } else if (fragment.resumeUri != null) {
               isValid = true;
            } else {
               Toast.makeText(fragment.requireContext(), "Please select resume", Toast.LENGTH_SHORT).show();
               isValid = false;
            }
            if (isValid) {
               File filesDir = fragment.requireActivity().getApplication().getFilesDir();
               Uri uri = fragment.getResumeUri();
               Context context = fragment.getContext();
               Intrinsics.checkNotNull(context);
               // getName drops any directory part of the display name, so the copy lands directly
               // in filesDir; a file of the same name there is overwritten.
               String fileName = new File(UiHelpersKt.getFileName(uri, context)).getName();
               File file = new File(filesDir, fileName);
               // Both streams close when the copy ends or fails, before the upload is built from
               // the copied file.
               try (InputStream input = fragment.requireActivity().getContentResolver().openInputStream(fragment.getResumeUri());
                    FileOutputStream output = new FileOutputStream(file)) {
               Intrinsics.checkNotNull(input);
               ByteStreamsKt.copyTo(input, output, 8192);
               }
               HashMap<String, RequestBody> map = new HashMap<>();
               Response profile = fragment.profile;
               map.put("candidate_id",
                       RequestBody.create(String.valueOf(profile != null ? profile.getIndexId() : null), null));
               map.put("qualification", RequestBody.create(fragment.educationId, null));
               map.put("qualification_stream", RequestBody.create(fragment.streamId, null));
               map.put("languages", RequestBody.create(fragment.languageId, null));
               // The resume goes as a part named resume with a wildcard media type and the copied
               // file's name; the text fields go with no media type.
               MediaType contentType = MediaType.get("*/*");
               RequestBody body = RequestBody.create(file, contentType);
               MultipartBody.Part part = MultipartBody.Part.createFormData("resume", file.getName(), body);
               ((ProfileViewModel) fragment.profileViewModel.getValue()).updateProfilePic(map, part);
            }
            return;
         }
         case 1: {
            Fragment fragment = this.fragment;
            SelectorBottomSheet selector = new SelectorBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("type", "EDUCATION");
            selector.setArguments(bundle);
            // Shown on the parent fragment manager under the tag Selector, the same tag the stream
            // selector uses.
            selector.show(fragment.getParentFragmentManager(), "Selector");
            return;
         }
         case 2: {
            JobApplyBasicInfoFragment fragment = this.fragment;
            fragment.resumeLauncher.launch(DocumentTypes.RESUME, null);
            return;
         }
         default: {
            JobApplyBasicInfoFragment fragment = this.fragment;
            SelectorBottomSheet selector = new SelectorBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("type", "STREAM");
            // Passes the education id currently chosen along with the STREAM type.
            bundle.putString("id", fragment.educationId);
            selector.setArguments(bundle);
            selector.show(fragment.getParentFragmentManager(), "Selector");
            return;
         }
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }

   }

   public ActionClickListener(JobApplyBasicInfoFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
