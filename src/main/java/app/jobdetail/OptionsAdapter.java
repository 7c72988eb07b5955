/*
 * Lists the answer options of one question as checkbox-style rows, showing the check icon only on
 * the row at selectedPosition, which starts at -1 so nothing is checked. Clicks on a row go to an
 * ItemClickListener built from this adapter and that row's holder. selectedPosition is public and
 * not changed here after the constructor, so whatever changes it must also rebind the rows.
 */
package app.jobdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryViewHolderBinding;
import app.category.ui.ItemClickListener;
import com.tech.onh.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
   public final int questionIndex;
   public final Function2<String, Integer, Unit> onSelected;
   public final List<String> options;
   public int selectedPosition;

   @SuppressWarnings("unchecked")
   public OptionsAdapter(int questionIndex, Function2<? super String, ? super Integer, Unit> onSelected, List<String> list) {
      super();
      this.questionIndex = questionIndex;
      // Unchecked cast that drops the wildcards so the field has exact type arguments.
      this.onSelected = (Function2<String, Integer, Unit>) onSelected;
      this.options = list;
      this.selectedPosition = -1;
   }

   @Override
   public OptionsAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CategoryViewHolderBinding binding = CategoryViewHolderBinding.bind(
              LayoutInflater.from(parent.getContext()).inflate(R.layout.common_custom_checkbox_view, parent, false));
      return new OptionViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(OptionViewHolder holder, int position) {
      String option = this.options.get(position);
      holder.binding.name.setText(option);
      // The shared row layout has an image slot that options do not use.
      holder.binding.catImage.setVisibility(View.GONE);
      // INVISIBLE rather than GONE keeps the icon's space in the layout.
      holder.binding.ivChecked.setVisibility(this.selectedPosition == holder.getBindingAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
      holder.binding.root.setOnClickListener(new ItemClickListener(this, holder));
   }

   @Override
   public int getItemCount() {
      return this.options.size();
   }

   public final class OptionViewHolder extends RecyclerView.ViewHolder {
      public final CategoryViewHolderBinding binding;

      public OptionViewHolder(CategoryViewHolderBinding binding) {
         super(binding.root);
         this.binding = binding;
      }
   }
}
