/*
 * Stores the owner as Object next to a kind tag fixed by whichever constructor ran. onClick casts
 * the owner back according to that tag. The constructor's parameter type is the only link between
 * tag and owner class, so adding an owner takes both a constructor and a switch case.
 */
package app.errors;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.profile.handlers.DobSelectorSheet;
import app.ui.list.AppliedJobsAdapter;

import com.tech.onh.ui.applied.AppliedFragment;
import com.tech.onh.ui.saved.SavedFragment;

/**
 * One click listener for four owners: the saved and applied toolbars go back, the applied row's
 * more-jobs card runs the adapter's callback, and the DOB sheet returns its date as "DOB".
 */
public final class DobNextClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DobNextClickListener(SavedFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public DobNextClickListener(AppliedFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public DobNextClickListener(AppliedJobsAdapter owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public DobNextClickListener(DobSelectorSheet owner) {
        this.kind = 3;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 leave the fragment through navigateUp. Kind 2 calls the adapter's
        // callback.
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController((SavedFragment) this.owner).navigateUp();
                return;
            case 1:
                NavHostFragment.findNavController((AppliedFragment) this.owner).navigateUp();
                return;
            case 2:
                ((AppliedJobsAdapter) this.owner).onMoreJobsClick.invoke();
                return;
            // Any other kind lands here. The constructors produce only 3, the DOB sheet.
            default: {
                DobSelectorSheet sheet = (DobSelectorSheet) this.owner;
                Bundle bundle = new Bundle();
                // The listener for request key "DOB" reads the date under "selectedDOB". The value
                // is whatever the sheet holds at click time. For example, after DateChangeListener
                // sees year 1990, monthOfYear 3 and day 7, it is "1990-04-07", because the month
                // is shifted by one and padded to two digits.
                bundle.putString("selectedDOB", sheet.getSelectedDate());
                // Runs before dismiss, because setFragmentResult goes through the sheet's parent
                // fragment manager, which must still be associated with the sheet.
                FragmentKt.setFragmentResult(sheet, "DOB", bundle);
                sheet.dismiss();
            }
        }
    }
}
