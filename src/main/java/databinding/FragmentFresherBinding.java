/*
 * Binds an already inflated fragment_fresher view: bind passes it to the private constructor,
 * which finds each view by id and binds the toolbar's views through ToolbarBinding.bind. root is
 * kept as a plain View, so there is no root cast that can fail.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tech.onh.R;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_fresher. */
public final class FragmentFresherBinding implements ViewBinding {
    public final View root;
    public final Guideline leftGuideline;
    public final TextInputLayout tilCategory;
    public final TextInputEditText etCategory;
    public final EditText expectedSalary;
    public final ImageView ivEdit;
    public final RecyclerView rvCategories;
    public final TextView next;
    public final ToolbarBinding toolbar;

    private FragmentFresherBinding(View root) {
        this.root = root;
        // findViewById takes its type from the field it is assigned to, so a view of another class
        // under that id throws ClassCastException, and a missing id leaves the field null.
        this.leftGuideline = root.findViewById(R.id.leftGuideline);
        this.tilCategory = root.findViewById(R.id.tilCategory);
        this.etCategory = root.findViewById(R.id.etCategory);
        // The id is expected_salary while the field is expectedSalary; the lookup depends on the
        // id matching the layout, not on the field name.
        this.expectedSalary = root.findViewById(R.id.expected_salary);
        this.ivEdit = root.findViewById(R.id.ivEdit);
        this.rvCategories = root.findViewById(R.id.rvCategories);
        this.next = root.findViewById(R.id.next);
        this.toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
    }

    public static FragmentFresherBinding bind(View rootView) {
        return new FragmentFresherBinding(rootView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
