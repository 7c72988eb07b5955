/*
 * Shows categories as checkbox-style rows with a name, an optional image and a tick that is
 * visible only when the category is selected. updateCategories keeps the full list and submits it,
 * and the search filter always works from that full list, so clearing a search brings every
 * category back. Row taps go to onItemClick, while a tap on the tick unselects the category and
 * reports it through onSelectionChanged.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.tech.onh.R
import com.tech.onh.databinding.CommonCustomCheckboxViewBinding
import com.tech.onh.model.profile.Category

class CategoryAdapter(
    val onItemClick: (Category) -> Unit,
    val onSelectionChanged: (Int, Category, Boolean) -> Unit,
) :
    ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()), Filterable {
    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            // Rows with the same id count as one item, so DiffUtil rebinds them instead of
            // removing and inserting.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            // Uses the class's equals to decide whether a row with an unchanged id needs
            // rebinding.
            return oldItem == newItem
        }
    }

    /**
     * Recomputed only in updateCategories; ticks removed through the check listener leave it
     * unchanged here.
     */
    var selectedCount: Int = 0
    /**
     * Unfiltered source for searchFilter; until the first update it is empty, so any search yields
     * nothing.
     */
    private var categories: List<Category> = ArrayList()

    class CategoryViewHolder(val binding: CommonCustomCheckboxViewBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        companion object {
            private const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.common_custom_checkbox_view,
            parent,
            false
        )
        return CategoryViewHolder(CommonCustomCheckboxViewBinding.bind(view))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        getItem(position)?.let { category ->
            holder.binding.name.text = category.name

            // load the image
            if (!category.app_image.isNullOrEmpty()) {
                Glide.with(holder.binding.root.context).load(category.app_image)
                    .placeholder(R.drawable.dummy_user).into(holder.binding.image)
            }

            // INVISIBLE rather than GONE keeps the tick's space, so the row does not shift when
            // selection changes.
            holder.binding.check.visibility = if (category.isSelected) View.VISIBLE else View.INVISIBLE
            // A tap on the tick drops the category; the fragment then forgets its skills and recounts.
            holder.binding.check.setOnClickListener {
                // The flag is changed on the shared Category object, so every list holding that
                // object sees it.
                category.isSelected = false
                notifyItemChanged(holder.bindingAdapterPosition)
                onSelectionChanged(holder.bindingAdapterPosition, category, false)
            }

            holder.binding.container.setOnClickListener(
                ItemClickListener(
                    this,
                    category
                )
            )

            holder.binding.root.setOnClickListener { onItemClick(category) }
        }
    }

    fun updateCategories(list: List<Category>) {
        this.categories = list
        submitList(list)
        // Example: three categories with two marked isSelected give selectedCount 2.
        selectedCount = categories.filter { it.isSelected }.size
    }

    // Filters the full category list by name
    private val searchFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<Category>()
            // A null or empty query returns every category.
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(categories)
            } else {
                for (category in categories) {
                    // Case-insensitive substring match: query "des" keeps "Web Design" and
                    // "Designer".
                    if (category.name.lowercase().contains(constraint.toString().lowercase())) {
                        filteredList.add(category)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Shows only the filtered rows; the full list in categories stays as it was.
            submitList(results?.values as MutableList<Category>)
        }
    }

    override fun getFilter(): Filter {
        return searchFilter
    }
}
