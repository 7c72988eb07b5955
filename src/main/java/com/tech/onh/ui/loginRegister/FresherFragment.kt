/*
 * Collects a fresher's job categories and expected salary. When the view is created it prefills
 * both from the stored profile. It then replaces them with results that arrive under the
 * CATEGORY_ARRAY and EXPECTED_CTC fragment result keys. Clicks and text changes go to helper
 * listener objects that hold this fragment, and the repository's basic-info LiveData is watched
 * through a FragmentStateObserver. navigateToCategories packs the current selection into a bundle
 * for the categories screen. If nothing has been picked yet, it seeds that selection from the
 * profile first.
 */
package com.tech.onh.ui.loginRegister

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.onh.R
import com.tech.onh.model.category.CategoryRequestParam
import com.tech.onh.model.profile.Category
import com.tech.onh.model.profile.Response
import com.tech.onh.ui.profile.ProfileViewModel
import databinding.FragmentFresherBinding
import app.ui.helper.ProfileStore
import app.profile.handlers.SelectedCategoryAdapter
import app.ui.helper.hideView
import app.ui.helper.showView
import app.ui.helper.toCategoryRequestParam
import app.ui.list.FragmentStateObserver
import app.ui.listeners.FresherBaseFragment
import app.ui.listeners.FresherClickListener
import app.ui.listeners.FresherTextWatcher

class FresherFragment : FresherBaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set to the list's toString() each time showSelectedCategories runs.
     */
    @JvmField var categoryListText: String? = ""
    @JvmField var binding: FragmentFresherBinding? = null
    /**
     * Created lazily on first access. The store comes from casting whatever FragmentProvider(this)
     * yields to a ViewModelStoreOwner. The factory is that object's default factory when it has
     * one, otherwise this fragment's.
     */
    val profileViewModel: ProfileViewModel by FragmentProvider(this).let { owner ->
        createViewModelLazy(
            ProfileViewModel::class,
            ViewModelStoreProvider(owner),
            factoryProducer = ViewModelFactoryProvider(owner, this),
        )
    }
    @JvmField var experienceType: String? = ""
    /**
     * Becomes true once a CATEGORY_ARRAY result has been handled; nothing in this class sets it
     * back to false.
     */
    @JvmField var categoriesLoaded = false
    @JvmField var expectedCtcId: String? = ""
    var categories = ArrayList<Category>()
    /**
     * Replaced by each CATEGORY_ARRAY result, or filled from the profile in navigateToCategories
     * while it is still empty.
     */
    @JvmField var selectedCategoryParams = ArrayList<CategoryRequestParam>()
    var hideCategories = false
    /**
     * Read once, when the fragment object is constructed, so a profile the store receives later is
     * not seen through this field.
     */
    @JvmField val profileResponse: Response? = ProfileStore.getInstance().profile
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle compares unequal to true, so it yields false just like a missing
        // key.
        hideCategories = arguments?.getBoolean("hideCategories") == true
        // Registered in onCreate rather than on the view, so the listeners outlive view
        // recreation. "arrayList" is read with !!, so a result without that key throws.
        setFragmentResultListener("CATEGORY_ARRAY") { requestKey: String, bundle: Bundle ->
            selectedCategoryParams = bundle.getParcelableArrayList("arrayList")!!
            categories.clear()
            categories = bundle.getParcelableArrayList<Category>("categoryList") as ArrayList<Category>
            // An empty "categoryList" skips showSelectedCategories, so the label and grid keep
            // showing the previous selection.
            if (categories.isNotEmpty()) {
                showSelectedCategories(categories)
            }
            categoriesLoaded = true
        }

        // Keeps the chosen salary's id for later use and shows its label in the salary field.
        setFragmentResultListener("EXPECTED_CTC") { requestKey: String, bundle: Bundle ->

            val value = bundle.getString("selectedValue")
            expectedCtcId = bundle.getString("id").toString()
            binding!!.expectedSalary.setText(value.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fresher, container, false)
        // Binds the view that was already inflated, so the binding and the returned view are the
        // same tree.
        binding = FragmentFresherBinding.bind(view)
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        experienceType = arguments?.getString("experienceType").toString()
        val isFromLogin = arguments?.getBoolean("isFromLogin") == true
        binding!!.apply {
            // The left guideline is visible only when the screen is opened from the login flow.
            if (isFromLogin) {
                leftGuideline.visibility = View.VISIBLE
            } else {
                leftGuideline.visibility = View.GONE
            }
            // Runs before the text watcher is attached, so the category label it sets does not
            // reach FresherTextWatcher.
            loadInitialData()
            // Each clickable gets a FresherClickListener with this fragment and its own code: 0
            // for tilCategory, 1 for etCategory, 2 for expectedSalary, 3 for the back arrow, 4 for
            // next.
            tilCategory.setOnClickListener(
                FresherClickListener(
                    this@FresherFragment,
                    DEFAULT_VALUE,
                ),
            )
            etCategory.setOnClickListener(
                FresherClickListener(
                    this@FresherFragment,
                    1,
                ),
            )
            expectedSalary.setOnClickListener(
                FresherClickListener(
                    this@FresherFragment,
                    2,
                ),
            )
            toolbar.ivBack.setOnClickListener(
                FresherClickListener(
                    this@FresherFragment,
                    3,
                ),
            )
            next.setOnClickListener(FresherClickListener(this@FresherFragment, 4))
            etCategory.addTextChangedListener(
                FresherTextWatcher(this@FresherFragment),
            )

            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding
            // is nulled.
            profileViewModel.repository.basicInfoLiveData.observe(
                viewLifecycleOwner,
                FragmentStateObserver(this@FresherFragment),
            )
            // The edit icon follows the prefilled text. Three profile categories give "Selected 3
            // Category" and show it; with no profile categories it stays hidden.
            if (etCategory.text.isNullOrEmpty()) {
                ivEdit.hideView()
            } else {
                ivEdit.showView()
            }
        }
    }

    private fun loadInitialData() {
        // With hideCategories set, profile categories are not shown, but the expected salary below
        // is still prefilled.
        if (!hideCategories) {
            if (profileResponse?.categories?.isNotEmpty() == true) {
                categories.clear()
                categories = ArrayList(profileResponse.categories)
                showSelectedCategories(categories)
            }
        }
        // Any exception here is swallowed, leaving expectedCtcId and the salary field unchanged.
        try {
            if (profileResponse != null) {
                val ctc = profileResponse.expected_ctc
                if (!ctc.isNullOrEmpty()) {
                    expectedCtcId = profileResponse.expected_ctc
                    binding!!.expectedSalary.setText(profileResponse.expected_ctc_text)
                }
            }
        } catch (_: Exception) {
        }
    }

    fun navigateToCategories() {
        val bundle = Bundle()
        if (!hideCategories) {
            // Seeds only when categories are not hidden and nothing is selected yet. Entries whose
            // conversion returns null are dropped, so three profile categories with one null
            // conversion give two params.
            if (selectedCategoryParams.isEmpty()) {
                if (profileResponse?.categories?.isNotEmpty() == true) {
                    profileResponse.categories.forEach {
                        val toCategoryRequestParam = it.toCategoryRequestParam()
                        if (toCategoryRequestParam != null) {
                            selectedCategoryParams.add(toCategoryRequestParam)
                        }
                    }
                }
            }
        }
        bundle.putBoolean("isFresher", true)
        // The flag is sent before it is reset, so only the first navigation from this instance
        // reports the experience-flow entry.
        bundle.putBoolean("isFromFresherToExperienceFlow", hideCategories)
        bundle.putParcelableArrayList("selectedCatsAndSkills", selectedCategoryParams)
        // After this reset, the next loadInitialData shows the profile categories again.
        hideCategories = false
        findNavController().navigate(R.id.action_fresherFragment_to_categoriesFragment, bundle)
    }

    @SuppressLint("SetTextI18n")
    fun showSelectedCategories(categoryList: ArrayList<Category>) {
        binding!!.let {
            it.etCategory.setText("Selected ${categoryList.size} Category")
            val adapter = SelectedCategoryAdapter()
            it.rvCategories.layoutManager = GridLayoutManager(it.rvCategories.context, 2)
            it.rvCategories.adapter = adapter
            it.rvCategories.setHasFixedSize(true)
            adapter.submitList(categoryList)
            categoryListText = categoryList.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view tree; any binding!! use throws until onCreateView runs
        // again.
        binding = null
    }
}
