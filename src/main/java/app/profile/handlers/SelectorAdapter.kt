/*
 * Lists strings in a RecyclerView and narrows them with a case-insensitive substring filter.
 * `items` is the full list and `filteredItems` is what gets shown. Rows, the count and binding all
 * read `filteredItems`, so filling `items` shows nothing until a filter runs or `filteredItems` is
 * set.
 */
package app.profile.handlers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.tech.onh.R
import com.tech.onh.databinding.ItemSelectorAdapterBinding
import java.util.Locale

class SelectorAdapter : RecyclerView.Adapter<SelectorAdapter.ItemViewHolder>(), Filterable {
    var items: MutableList<String> = ArrayList()
    /**
     * Starts empty. The filter replaces it with a new list each time it publishes.
     */
    var filteredItems: MutableList<String> = ArrayList()
    private val filter: ItemFilter = ItemFilter()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = filteredItems[position]
        holder.binding.tvName.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemSelectorAdapterBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_selector_adapter,
                parent,
                false
            )
        )
        return ItemViewHolder(binding)
    }

    inner class ItemFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredItems = mutableListOf<String>()

            // A null or empty query restores every item. Otherwise "an" matches both "Banana" and
            // "ANT", because both sides are lowercased with `Locale.ROOT`.
            if (charSequence.isNullOrEmpty()) {
                filteredItems.addAll(items)
            } else {
                for (item in items) {
                    if (item.lowercase(Locale.ROOT)
                            .contains(charSequence.toString().lowercase(Locale.ROOT))
                    )
                        filteredItems.add(item)
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredItems
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // The Filter framework calls this after performFiltering. The result is copied into a
            // new list before the full refresh.
            this@SelectorAdapter.filteredItems =
                (filterResults?.values as MutableList<String>).toMutableList()
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount() = filteredItems.size

    class ItemViewHolder(val binding: ItemSelectorAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
