package app.category.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.tech.onh.ui.categories.CategoriesFragment
import com.tech.onh.ui.home.HomeFragmentNew

/**
 * Search-action listener for the categories screen and the home-screen search box.
 * The `kind` selector picks which fragment the search action is forwarded to.
 */
class SearchEditorActionListener private constructor(
    private val kind: Int,
    private val owner: Any?,
) : TextView.OnEditorActionListener {

    /**
     * Selector 0 routes the search action to the categories screen; the owner must be a
     * CategoriesFragment or the cast in onEditorAction fails.
     */
    constructor(owner: CategoriesFragment) : this(0, owner)

    /**
     * Selector 1 routes to the home screen; any non-zero kind takes the home branch.
     */
    constructor(owner: HomeFragmentNew) : this(1, owner)

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Throws if the view is null, since the listener is only meaningful for a real text field.
        val tv = v as TextView
        when (kind) {
            0 -> {
                // Categories screen: filter the adapter by the entered text
                val frag = owner as CategoriesFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        frag.categoryAdapter.filter.filter(tv.text.toString())
                    }
                }
                // Returns true for every action id, so the editor never falls back to its default
                // handling, even for non-search actions.
                return true
            }
            else -> {
                // Home screen: hide the keyboard and run the search
                val home = owner as HomeFragmentNew
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        home.searchQuery = tv.text.toString()
                        val searchView = home.binding.searchHere
                        try {
                            // Keyboard hiding is best-effort: any failure is swallowed so that the
                            // search below still runs.
                            val imm = searchView.context.getSystemService(
                                Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(searchView.windowToken, 0)
                        } catch (e: Exception) {
                        }
                        // searchQuery is set before this call so the search sees the newly entered
                        // text.
                        home.performSearch()
                    }
                }
                return true
            }
        }
    }
}
