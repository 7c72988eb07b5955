package app.errors;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import app.profile.handlers.DobSelectorSheet;

/** Next button of the date-of-birth sheet: hands the picked date back as the "DOB" result and closes the sheet. */
public final class DobNextClickListener implements View.OnClickListener {
    public final DobSelectorSheet sheet;

    public DobNextClickListener(DobSelectorSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Bundle result = new Bundle();
        result.putString("selectedDOB", sheet.getSelectedDate());
        FragmentKt.setFragmentResult(sheet, "DOB", result);
        sheet.dismiss();
    }
}
