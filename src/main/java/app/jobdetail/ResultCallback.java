/*
 * Handles two activity results for JobApplyBasicInfoFragment, chosen by callbackId: 0 takes a
 * permission Boolean and on grant opens the resume picker, any other id takes the picked
 * document's Uri. A non-null Uri is stored in the fragment's resumeUri, its display name goes into
 * tvResume, and the resume container, icon and name are marked selected. A null Uri leaves
 * everything as it was.
 */
package app.jobdetail;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import app.databinding.FragmentJobApplyBasicInfoBinding;
import androidx.activity.result.ActivityResultCallback;

import app.util.DocumentTypes;
import app.ui.helper.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ActivityResultCallback {
   public final int callbackId;
   public final JobApplyBasicInfoFragment fragment;

   public ResultCallback(JobApplyBasicInfoFragment fragment, int callbackId) {
      this.callbackId = callbackId;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch (this.callbackId) {
      case 0: {
         // Storage permission result
         JobApplyBasicInfoFragment fragment = this.fragment;
         // Unboxing means the result must be a non-null Boolean.
         Boolean isGranted = (Boolean) result;
         if (isGranted) {
            fragment.resumeLauncher.launch(DocumentTypes.RESUME, null);
         } else {
            Log.d("OnH_app", "Read storage permission not granted");
         }
         return;
      }
      default: {
         // Picked resume document
         JobApplyBasicInfoFragment fragment = this.fragment;
         Uri uri = (Uri) result;
         if (uri != null) {
            fragment.resumeUri = uri;
            FragmentJobApplyBasicInfoBinding binding = fragment.binding;
            // Each binding access is checked again; a null binding throws NullPointerException
            // after resumeUri is already set.
            Intrinsics.checkNotNull(binding);
            TextView tvResume = binding.tvResume;
            // The name is read back through getResumeUri after the field above is set.
            Uri resumeUri = fragment.getResumeUri();
            Context context = fragment.getContext();
            Intrinsics.checkNotNull(context);
            tvResume.setText(UiHelpersKt.getFileName(resumeUri, context));
            FragmentJobApplyBasicInfoBinding containerBinding = fragment.binding;
            Intrinsics.checkNotNull(containerBinding);
            containerBinding.resumeContainer.setSelected(true);
            FragmentJobApplyBasicInfoBinding iconBinding = fragment.binding;
            Intrinsics.checkNotNull(iconBinding);
            iconBinding.resumeIcon.setSelected(true);
            FragmentJobApplyBasicInfoBinding nameBinding = fragment.binding;
            Intrinsics.checkNotNull(nameBinding);
            nameBinding.tvResume.setSelected(true);
         }
         return;
      }
      }

   }
}
