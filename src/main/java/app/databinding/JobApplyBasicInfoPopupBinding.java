/*
 * Binds every view of the basic-info popup: qualification, stream and résumé inputs with their
 * icons and input layouts, the languages list and the save row. It extends the résumé-row binding
 * by handing llResume, ivResume and tvResume up. The same views are therefore reachable as
 * resumeContainer and resumeIcon through the base type, and as llResume and ivResume here.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/** View binding for layout/job_apply_basic_info_popup, built by JobApplyBasicInfoFragment. */
public final class JobApplyBasicInfoPopupBinding extends FragmentJobApplyBasicInfoBinding {
    public final EditText etMaxQualification, etResume, etStream;
    public final ImageView ivQualification, ivResume, ivStream;
    public final LinearLayout llMaxQualification, llResume, llSave, llStream;
    public final RecyclerView rvLanguages;
    public final TextInputLayout tilMaxQualification, tilStream;
    public final TextView tvQualification, tvStream;

    public JobApplyBasicInfoPopupBinding(NestedScrollView rootView, EditText etMaxQualification, EditText etResume,
            EditText etStream, ImageView ivQualification, ImageView ivResume, ImageView ivStream,
            LinearLayout llMaxQualification, LinearLayout llResume, LinearLayout llSave, LinearLayout llStream,
            RecyclerView rvLanguages, TextInputLayout tilMaxQualification, TextInputLayout tilStream,
            TextView tvQualification, TextView tvResume, TextView tvStream) {
        // super must come first. tvResume lives only in the base class, so no field here repeats
        // it.
        super(rootView, llResume, ivResume, tvResume);
        this.etMaxQualification = etMaxQualification;
        this.etResume = etResume;
        this.etStream = etStream;
        this.ivQualification = ivQualification;
        this.ivResume = ivResume;
        this.ivStream = ivStream;
        this.llMaxQualification = llMaxQualification;
        this.llResume = llResume;
        this.llSave = llSave;
        this.llStream = llStream;
        this.rvLanguages = rvLanguages;
        this.tilMaxQualification = tilMaxQualification;
        this.tilStream = tilStream;
        this.tvQualification = tvQualification;
        this.tvStream = tvStream;
    }
}
