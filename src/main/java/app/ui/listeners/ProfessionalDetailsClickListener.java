/*
 * Turns clicks on the professional-details screen into navigation, with caseIndex choosing the
 * destination. Case 0 goes to personal details without arguments; case 1 goes to the fresher
 * screen and any other index to the experienced screen, each with a Bundle holding an
 * experienceType code and isFromLogin set to true.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.tech.onh.R;
import com.tech.onh.ui.loginRegister.ProfessionalDetailsFragment;

public final class ProfessionalDetailsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ProfessionalDetailsFragment fragment;

    public ProfessionalDetailsClickListener(ProfessionalDetailsFragment professionalDetailsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = professionalDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passing null for arguments and navigation options uses the action's defaults.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_professionalDetailsFragment_to_personalDetailsFragment, null, null);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                // The two bundles differ only in this code, "221" here and "222" in the default
                // branch, alongside their different action ids.
                bundle.putString("experienceType", "221");
                bundle.putBoolean("isFromLogin", true);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_professionalDetailsFragment_to_fresherFragment, bundle, null);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("experienceType", "222");
                bundle2.putBoolean("isFromLogin", true);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_professionalDetailsFragment_to_experiencedFragment, bundle2, null);
                return;
        }
    }
}
