/*
 * Inflates fragment_filter through the static inflate; the private constructor then finds each
 * view by id and binds the toolbar's views through ToolbarBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tech.onh.R;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_filter, the filter screen. */
public final class FragmentFilterBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final EditText salaryInput, genderInput, cityInput, areaInput;
    public final RecyclerView jobTypeList, categoryList;
    public final TextView tvCategoryCount;
    public final Button btnApply;

    private FragmentFilterBinding(View root) {
        // The cast throws ClassCastException unless the view is a LinearLayout. Each findViewById
        // below returns null for an id not found under root, and a view of another type throws
        // ClassCastException when it is assigned.
        this.root = (LinearLayout) root;
        this.toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.salaryInput = root.findViewById(R.id.salaryInput);
        this.genderInput = root.findViewById(R.id.genderInput);
        this.cityInput = root.findViewById(R.id.cityInput);
        this.areaInput = root.findViewById(R.id.areaInput);
        this.jobTypeList = root.findViewById(R.id.jobTypeList);
        this.categoryList = root.findViewById(R.id.categoryList);
        this.tvCategoryCount = root.findViewById(R.id.tvCategoryCount);
        this.btnApply = root.findViewById(R.id.btnApply);
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns parent rather than the new
        // layout, and the constructor then casts and searches parent.
        return new FragmentFilterBinding(inflater.inflate(R.layout.fragment_filter, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
