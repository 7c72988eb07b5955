package app.jobdetail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.http.ContentType;
import app.http.FileContent;
import app.http.MultipartContent;
import app.http.RequestContent;
import app.io.StreamUtils;
import app.profile.handlers.SelectorBottomSheet;
import app.util.DocumentTypes;
import app.util.FileUtils;
import com.tech.onh.model.profile.Response;
import com.tech.onh.ui.profile.ProfileViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for four buttons; actionId picks the action and any other id opens the stream
 * selector.
 */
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
            // Checks run in order language, education, stream, resume, and only the first failure
            // is shown.
            if (fragment.selectedLanguage.length() == 0) {
               Toast.makeText(fragment.requireContext(), "Please select Language", Toast.LENGTH_SHORT).show();
               isValid = false;
            } else if (fragment.selectedEducation.length() == 0) {
               Toast.makeText(fragment.requireContext(), "Please select Maximum Education", Toast.LENGTH_SHORT).show();
               isValid = false;
            } else if (fragment.isStreamRequired && fragment.selectedStream.length() == 0) {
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
               // getName drops any directory part, so the copy always lands directly inside
               // filesDir.
               String fileName = new File(FileUtils.getFileName(uri, context)).getName();
               // A file with the same name in filesDir is overwritten.
               File file = new File(filesDir, fileName);
               InputStream input = fragment.requireActivity().getContentResolver().openInputStream(fragment.getResumeUri());
               FileOutputStream output = new FileOutputStream(file);
               Intrinsics.checkNotNull(input);
               // The resume is copied to a local file because the upload body needs a File, not a
               // content Uri.
               StreamUtils.copy(input, output, 0, 2);
               HashMap map = new HashMap<>();
               RequestContent.Companion companion = RequestContent.Companion;
               Response profile = fragment.profile;
               map.put("candidate_id",
                       RequestContent.Companion.create(companion, String.valueOf(profile != null ? profile.getIndexId() : null),
                       null, 1));
               map.put("qualification", RequestContent.Companion.create(companion, fragment.selectedEducation, null, 1));
               map.put("qualification_stream", RequestContent.Companion.create(companion, fragment.selectedStream, null, 1));
               map.put("languages", RequestContent.Companion.create(companion, fragment.selectedLanguage, null, 1));
               ContentType contentType = ContentType.Companion.get("*/*");
               FileContent body = new FileContent(file, contentType);
               MultipartContent.Part part = MultipartContent.Part.formData("resume", file.getName(), body);
               ((ProfileViewModel) fragment.viewModelDelegate.getValue()).uploadResume(map, part);
            }
            return;
         }
         case 1: {
            Fragment fragment = this.fragment;
            SelectorBottomSheet selector = new SelectorBottomSheet();
            Bundle bundle = new Bundle();
            // The stream selector below also passes the chosen education as id, so streams can be
            // limited to it.
            bundle.putString("type", "EDUCATION");
            selector.setArguments(bundle);
            selector.show(fragment.getParentFragmentManager(), "Selector");
            return;
         }
         case 2: {
            JobApplyBasicInfoFragment fragment = this.fragment;
            // Opens the document picker; the pick arrives in ResultCallback's Uri case.
            fragment.resumeLauncher.launch(DocumentTypes.RESUME, null);
            return;
         }
         default: {
            JobApplyBasicInfoFragment fragment = this.fragment;
            SelectorBottomSheet selector = new SelectorBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("type", "STREAM");
            bundle.putString("id", fragment.selectedEducation);
            selector.setArguments(bundle);
            selector.show(fragment.getParentFragmentManager(), "Selector");
            return;
         }
         }
      } catch (IOException e) {
         // Lets an IOException from the file copy escape onClick, which cannot declare it.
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
