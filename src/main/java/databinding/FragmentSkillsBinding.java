/*
 * Inflates fragment_skills and finds its views by id; the header row is wrapped in the nested
 * CategoryView, which looks up its icon and name inside that row only.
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

import com.google.android.material.textfield.TextInputLayout;
import com.tech.onh.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for layout/fragment_skills, the skills screen. */
public final class FragmentSkillsBinding implements ViewBinding {
    /** The category header row (icon and name). */
    public static final class CategoryView {
        public final CircleImageView ivCategoryIcon;
        public final TextView tvCategoryName;

        /**
         * Searches only row's subtree, so both ids must sit under the view with id categoryView; a
         * null row throws NullPointerException.
         */
        CategoryView(View row) {
            this.ivCategoryIcon = row.findViewById(R.id.ivCategoryIcon);
            this.tvCategoryName = row.findViewById(R.id.tvCategoryName);
        }
    }

    public final LinearLayout root;
    public final CategoryView categoryView;
    public final RecyclerView rvCategory;
    public final TextInputLayout tilExperience;
    public final EditText etExperience;
    public final Button btnConfirm;

    private FragmentSkillsBinding(LinearLayout root) {
        this.root = root;
        this.categoryView = new CategoryView(root.findViewById(R.id.categoryView));
        this.rvCategory = root.findViewById(R.id.rvCategory);
        this.tilExperience = root.findViewById(R.id.tilExperience);
        this.etExperience = root.findViewById(R.id.etExperience);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    public static FragmentSkillsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value as the new layout, so the cast
        // below always sees fragment_skills' root; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_skills, parent, false);
        // Attaching here rather than inside inflate gives the caller the same attached view;
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentSkillsBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
