/*
 * RecyclerView list adapter for the language choices. It diffs Language lists by id, binds each
 * row's name and selected styling, and gives each row an ItemClickListener built from the adapter,
 * the holder and the item. In the fragment, onItemClick is LanguageItemClickHandler, which stores
 * the chosen language's id.
 */
package app.jobdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.onh.R;
import com.tech.onh.model.profileSettingData.Language;

import org.jetbrains.annotations.NotNull;

import app.databinding.ItemViewLanguageAdapterBinding;
import app.ui.list.ItemClickListener;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends ListAdapter {

    /**
     * Starts at -1, which is outside the range of valid positions.
     */
    public int selectedPosition;
    /**
     * The constructor narrows the wildcard parameter type with an unchecked cast.
     */
    @NotNull
    public final Function1<Language, Unit> onItemClick;

    /**
     * Holds the row binding so that onBindViewHolder reaches the title and root without looking
     * them up again.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemViewLanguageAdapterBinding binding;

        public LanguageViewHolder(@NotNull ItemViewLanguageAdapterBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public LanguageAdapter(@NotNull Function1<? super Language, Unit> onItemClick) {
        // ListAdapter diffs each list passed to submitList with this callback and then dispatches
        // only the changed rows.
        super(new LanguageDiffCallback());
        this.onItemClick = (Function1<Language, Unit>)onItemClick;
        selectedPosition = -1;
    }

    public static final class LanguageDiffCallback extends DiffUtil.ItemCallback<Language> {
        public LanguageDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(@NotNull Language oldItem, @NotNull Language newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NotNull Language oldItem, @NotNull Language newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }



    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        // A null item leaves the row unbound, keeping whatever it showed before.
        Language item = (Language) getItem(position);
        if (item != null) {
            Intrinsics.checkNotNullParameter(item, "language");
            languageViewHolder.binding.titleText.setText(item.getName());
            // Selected rows get the solid background and white text, and other rows get the
            // bordered background and the common text colour. Both branches set both properties,
            // so a recycled row never keeps the look of the other state.
            if (item.isSelected()) {
                ViewGroup container = languageViewHolder.binding.rootLayout;
                container.setBackground(container.getContext().getDrawable(R.drawable.curve_rect_solid_new));
                languageViewHolder.binding.titleText.setTextColor(languageViewHolder.binding.rootLayout.getContext().getColor(R.color.white));
            } else {
                ViewGroup container = languageViewHolder.binding.rootLayout;
                container.setBackground(container.getContext().getDrawable(R.drawable.curve_white_grey_border));
                languageViewHolder.binding.titleText.setTextColor(languageViewHolder.binding.rootLayout.getContext().getColor(R.color.common_text_color));
            }
            ViewGroup container = languageViewHolder.binding.rootLayout;
            // A new listener is set on every bind so that it refers to the item this holder
            // currently shows.
            container.setOnClickListener(new ItemClickListener(this, languageViewHolder, item));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot set to false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_language_adapter, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The ConstraintLayout root is passed twice, as the binding root and as rootLayout, which
        // the holder uses for its item view and for styling.
        ItemViewLanguageAdapterBinding binding = new ItemViewLanguageAdapterBinding(layout, layout, tvTitle, 1);
        return new LanguageViewHolder(binding);
    }

}
