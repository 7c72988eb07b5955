/*
 * Builds the experienced-candidate profile screen: it binds the layout, fills the fields from the
 * stored profile, and sends each field's tap to a shared click listener that receives an index.
 * The picker screens report back through fragment results. Each result stores the chosen id in a
 * String field and shows the chosen label in the matching view. Category choices follow the same
 * round trip: navigateToCategories sends the current params out, and the CATEGORY_ARRAY result
 * replaces both selected lists and redraws the grid. The binding exists only between onCreateView
 * and onDestroyView, so every binding!! in a callback relies on the view being alive.
 */
package com.tech.onh.ui.loginRegister

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tech.onh.R
import com.tech.onh.model.category.CategoryRequestParam
import com.tech.onh.model.profile.Category
import com.tech.onh.model.profile.Response
import com.tech.onh.ui.profile.ProfileViewModel
import app.profile.handlers.SelectedCategoryAdapter
import app.ui.helper.applyFocusStrokeColors
import app.ui.helper.toCategoryRequestParam
import app.ui.listeners.ExperiencedBaseFragment
import app.ui.listeners.ExperiencedClickListener
import app.ui.listeners.ExperiencedTextWatcher
import app.ui.helper.ProfileStore
import app.ui.list.FragmentStateObserver
import databinding.FragmentExperienceBinding
import toolbar.ToolbarBinding

class ExperiencedFragment : ExperiencedBaseFragment() {

    /**
     * Set only when onCreateView finds every child view, and cleared in onDestroyView, so it is
     * non-null exactly while the view exists.
     */
    @JvmField var binding: FragmentExperienceBinding? = null
    /**
     * Read once when the fragment is constructed, so a profile stored in ProfileStore later is not
     * seen by this instance.
     */
    @JvmField val response: Response? = ProfileStore.getInstance().profile
    /**
     * Created by the viewModels delegate and resolved on first access through profileViewModel().
     */
    val profileViewModelLazy: Lazy<ProfileViewModel> = viewModels<ProfileViewModel>()

    /**
     * Becomes true only after a CATEGORY_ARRAY result arrives, even if that result carries an
     * empty list.
     */
    @JvmField var categoriesSet = false
    /**
     * Also sent on to the categories screen as isFromFresherToExperienceFlow, and when true the
     * stored categories are not shown.
     */
    var hideCategories = false

    /**
     * These fields hold ids from the profile or the pickers, while the views show the matching
     * display text. A field left untouched stays at "".
     */
    @JvmField var experienceType: String = ""
    @JvmField var categoryListText: String = ""
    @JvmField var expectedCtc: String = ""
    @JvmField var currentCtc: String = ""
    @JvmField var noticePeriod: String = ""
    @JvmField var experienceYear: String = ""
    @JvmField var currentDesignation: String = ""
    /**
     * Rebuilt as a new list from the profile or from a CATEGORY_ARRAY result, rather than filled
     * in place.
     */
    @JvmField var selectedCategories = ArrayList<Category>()
    /**
     * Filled in navigateToCategories from the profile only while it is empty, so later calls keep
     * whatever is already in it.
     */
    @JvmField var selectedCategoryParams: ArrayList<CategoryRequestParam> = ArrayList()

    /**
     * Builds the binding by hand: each child is looked up by id, and the first one that is missing
     * ends the run block and leads to the throw below.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment_experience,
            container,
            false
        )

        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.current_company
        // Every lookup's "?: return@run" leaves the block early. missingId therefore still holds
        // the id of the view that was not found.
        run {
            val currentCompanyInput =
                ViewBindings.findChildViewById<TextInputEditText>(view, R.id.current_company) ?: return@run
            missingId = R.id.current_salary
            val currentSalaryInput =
                ViewBindings.findChildViewById<EditText>(view, R.id.current_salary) ?: return@run
            missingId = R.id.designation
            val designationInput =
                ViewBindings.findChildViewById<EditText>(view, R.id.designation) ?: return@run
            missingId = R.id.etCategory
            val categoryInput =
                ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etCategory) ?: return@run
            missingId = R.id.expected_salary
            val expectedSalaryInput =
                ViewBindings.findChildViewById<EditText>(view, R.id.expected_salary) ?: return@run
            missingId = R.id.ivEdit
            val editIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivEdit) ?: return@run
            missingId = R.id.leftGuideline
            val leftGuideline =
                ViewBindings.findChildViewById<Guideline>(view, R.id.leftGuideline) ?: return@run
            missingId = R.id.llCategory
            val categoryLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.llCategory) ?: return@run
            missingId = R.id.ll_experienced
            val experiencedLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_experienced) ?: return@run
            missingId = R.id.llPagerDot
            val pagerDotLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPagerDot) ?: return@run
            missingId = R.id.next
            val nextButton = ViewBindings.findChildViewById<TextView>(view, R.id.next) ?: return@run
            missingId = R.id.notice_period
            val noticePeriodInput =
                ViewBindings.findChildViewById<EditText>(view, R.id.notice_period) ?: return@run
            missingId = R.id.rightGuideline
            val rightGuideline =
                ViewBindings.findChildViewById<Guideline>(view, R.id.rightGuideline) ?: return@run
            missingId = R.id.rvCategories
            val categoriesList =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCategories) ?: return@run
            missingId = R.id.spinner_month
            val spinnerMonth = ViewBindings.findChildViewById<Spinner>(view, R.id.spinner_month) ?: return@run
            missingId = R.id.spinner_noticeperiod
            val spinnerNoticePeriod =
                ViewBindings.findChildViewById<Spinner>(view, R.id.spinner_noticeperiod) ?: return@run
            missingId = R.id.spinner_year
            val spinnerYear = ViewBindings.findChildViewById<Spinner>(view, R.id.spinner_year) ?: return@run
            missingId = R.id.tilCategory
            val tilCategory =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilCategory) ?: return@run
            missingId = R.id.til_current_company
            val tilCurrentCompany =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_current_company) ?: return@run
            missingId = R.id.til_current_ctc
            val tilCurrentCtc =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_current_ctc) ?: return@run
            missingId = R.id.til_designation
            val tilDesignation =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_designation) ?: return@run
            missingId = R.id.til_expected_ctc
            val tilExpectedCtc =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_expected_ctc) ?: return@run
            missingId = R.id.til_notice_period
            val tilNoticePeriod =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_notice_period) ?: return@run
            missingId = R.id.til_years_of_experience
            val tilYearsOfExperience =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_years_of_experience) ?: return@run
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@run
            // The toolbar is an included layout, so it gets its own ToolbarBinding instead of a
            // single view.
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = R.id.tvLabelNP
            val labelNoticePeriod = ViewBindings.findChildViewById<TextView>(view, R.id.tvLabelNP) ?: return@run
            missingId = R.id.tvLabelTotalExp
            val labelTotalExperience =
                ViewBindings.findChildViewById<TextView>(view, R.id.tvLabelTotalExp) ?: return@run
            missingId = R.id.tvlabel
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.tvlabel) ?: return@run
            missingId = R.id.year_of_experience
            val yearOfExperienceInput =
                ViewBindings.findChildViewById<EditText>(view, R.id.year_of_experience) ?: return@run

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            // Arguments are positional and must follow the FragmentExperienceBinding constructor
            // order exactly; swapping two views of the same type would compile but wire the wrong
            // widgets.
            binding = FragmentExperienceBinding(
                root, currentCompanyInput, currentSalaryInput,
                designationInput, categoryInput, expectedSalaryInput, editIcon, leftGuideline,
                categoryLayout, experiencedLayout, pagerDotLayout, nextButton, noticePeriodInput,
                rightGuideline, categoriesList, spinnerMonth, spinnerNoticePeriod,
                spinnerYear, tilCategory, tilCurrentCompany, tilCurrentCtc,
                tilDesignation, tilExpectedCtc, tilNoticePeriod, tilYearsOfExperience, toolbar,
                labelNoticePeriod, labelTotalExperience, label, yearOfExperienceInput
            )
            return root
        }
        // Reached only when a lookup failed. For example, a layout without spinner_year stops with
        // missingId set to R.id.spinner_year, and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is true only when the argument is present and true. Missing arguments or a
        // missing key give false.
        hideCategories = arguments?.getBoolean("hideCategories") == true
        // toString on a null String gives the text "null". Without the argument, experienceType
        // becomes "null" rather than "".
        experienceType = arguments?.getString("experienceType").toString()

        // The pager dots show only when the screen is reached from the login flow.
        if (arguments?.getBoolean("isFromLogin") == true) {
            binding!!.llPagerDot.visibility = View.VISIBLE
        } else {
            binding!!.llPagerDot.visibility = View.GONE
        }

        if (!hideCategories) {
            // The category grid is drawn only when categories are not hidden and the profile has
            // at least one. Otherwise the drawables on etCategory are removed.
            if (response != null && !response!!.categories.isNullOrEmpty()) {
                selectedCategories.clear()
                // A copy, so that clearing selectedCategories later leaves the response's list as it is.
                selectedCategories = ArrayList(response!!.categories)
                showSelectedCategories(selectedCategories)
            } else {
                // Passing null for all four positions clears the start, top, end and bottom
                // drawables of the field.
                binding!!.etCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            binding!!.etCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        if (response != null) {
            // A throw in any step skips the remaining prefill steps. Fields filled before the
            // throw keep their values.
            try {
                // Each block stores the id in its field and puts the separate display text in the
                // view. currentCtc gets current_ctc, while the view gets current_ctc_text.
                if(!response!!.current_ctc.isNullOrEmpty()){
                    currentCtc = response!!.current_ctc
                    binding!!.currentSalary.setText(response!!.current_ctc_text)
                }
                if(!response!!.expected_ctc.isNullOrEmpty()){
                    expectedCtc = response!!.expected_ctc
                    binding!!.expectedSalary.setText(response!!.expected_ctc_text)
                }
                if(!response!!.notice_period.isNullOrEmpty()){
                    noticePeriod = response!!.notice_period
                    binding!!.noticePeriod.setText(response!!.notice_period_text)
                }
                if(!response!!.current_company.isNullOrEmpty()){
                    binding!!.currentCompany.setText(response!!.current_company)
                }
                // The first non-empty value wins: designation text, then the free-text "other"
                // value, then "". The designation id is stored separately below.
                binding!!.designation.setText(
                    if(!response!!.current_designation_text.isNullOrEmpty()){
                        response!!.current_designation_text
                    } else if(!response!!.current_designation_other.isNullOrEmpty()){
                        response!!.current_designation_other
                    } else {
                        ""
                    }
                )
                if(!response!!.current_designation.isNullOrEmpty()){
                    currentDesignation = response!!.current_designation
                }
                if(!response!!.experience_year.isNullOrEmpty()){
                    experienceYear = response!!.experience_year
                    binding!!.yearOfExperience.setText(response!!.experience_year_text)
                }

            }catch (e: Exception){

            }
        }

        // set click listeners on views
        binding!!.tilCategory.setOnClickListener(ExperiencedClickListener(this, 0))
        binding!!.etCategory.setOnClickListener(ExperiencedClickListener(this, 1))
        binding!!.designation.setOnClickListener(ExperiencedClickListener(this, 2))
        binding!!.expectedSalary.setOnClickListener(ExperiencedClickListener(this, 3))
        binding!!.currentSalary.setOnClickListener(ExperiencedClickListener(this, 4))
        binding!!.noticePeriod.setOnClickListener(ExperiencedClickListener(this, 5))
        binding!!.yearOfExperience.setOnClickListener(ExperiencedClickListener(this, 6))
        binding!!.toolbar.ivBack.setOnClickListener(ExperiencedClickListener(this, 7))
        binding!!.next.setOnClickListener(ExperiencedClickListener(this, 8))


        // The watcher receives this fragment, so it can read and change the fragment's fields.
        binding!!.etCategory.addTextChangedListener(ExperiencedTextWatcher(this))

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so it is
        // removed when the view is destroyed.
        profileViewModel().repository.basicInfoLiveData.observe(
            viewLifecycleOwner,
            FragmentStateObserver(this)
        )

        // Unlike the four keys registered in onCreate, this key is registered here, once per view
        // creation.
        setFragmentResultListener("EXPERIENCE") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            experienceYear = bundle.getString("id").toString()
            binding!!.yearOfExperience.setText(selectedValue.toString())
        }

        setFragmentResultListener("CATEGORY_ARRAY") { requestKey, bundle ->

            selectedCategoryParams = bundle.getParcelableArrayList<CategoryRequestParam>("arrayList")!!
            selectedCategories.clear()
            // The cast throws if categoryList is missing. An empty list clears the drawables on
            // etCategory instead of redrawing the grid.
            selectedCategories =
                bundle.getParcelableArrayList<Category>("categoryList") as ArrayList<Category>
            if (selectedCategories.isNotEmpty()) {
                showSelectedCategories(selectedCategories)
            } else {
                binding!!.etCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            categoriesSet = true
        }
    }


    /**
     * Resolves the lazy delegate. The first call must happen while the fragment is attached,
     * because viewModels needs its owner.
     */
    fun profileViewModel(): ProfileViewModel {
        return profileViewModelLazy.value
    }

    /**
     * Opens the categories screen with the current selection. For a first visit after a profile
     * load, this is the profile's categories converted to request params.
     */
    fun navigateToCategories() {
        val bundle = Bundle()
        if (selectedCategoryParams.isNullOrEmpty()) {
            // Conversions that return null are skipped. Three categories of which one fails to
            // convert add only two params.
            if (!response?.categories.isNullOrEmpty()) {
                response?.categories?.forEach { category ->
                    val param = category.toCategoryRequestParam()
                    if (param != null) {
                        selectedCategoryParams.add(param)
                    }
                }
            }
        }
        bundle.putBoolean("isFromFresherToExperienceFlow", hideCategories)
        bundle.putParcelableArrayList("selectedCatsAndSkills", selectedCategoryParams)
        // The categories screen is expected to answer with the CATEGORY_ARRAY result handled in
        // onViewCreated.
        findNavController().navigate(R.id.action_experiencedFragment_to_categoriesFragment, bundle, null)
    }

    @SuppressLint("SetTextI18n")
    fun showSelectedCategories(list: ArrayList<Category>) {
        // The count is concatenated into the label, so three categories show "Selected 3
        // Category".
        binding!!.etCategory.text = "Selected " + list.size + " Category"
        // A new adapter and a two-column GridLayoutManager are installed on every call, replacing
        // the previous ones.
        val selectedCategoryAdapter = SelectedCategoryAdapter()
        binding!!.rvCategories.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = selectedCategoryAdapter
            setHasFixedSize(true)
        }
        selectedCategoryAdapter.submitList(list)
        // Stores the list's toString, which joins each Category's toString inside brackets.
        categoryListText = list.toString()
    }

    /**
     * Restyles the company input layout once its text is non-empty. Clearing the text does not
     * undo the styling.
     */
    @JvmField val companyTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The !! throws if the callback passes null text.
            if (s!!.isNotEmpty()) {
                // The !! throws if the fragment is no longer attached to a context.
                val fragmentContext = context!!
                binding!!.tilCurrentCompany.apply {
                    background = fragmentContext.getDrawable(R.drawable.selector_textinput_layout)
                    startIconDrawable = fragmentContext.getDrawable(R.drawable.selector_company_icon_primary)
                    defaultHintTextColor =
                        fragmentContext.getColorStateList(R.color.unhighlighted_text_color)
                    applyFocusStrokeColors()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Registers these listeners in onCreate, so results arriving after the view is recreated are
     * still received. The results are delivered while the fragment is started, when the binding is
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("EXPECTED_CTC") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            // A result without an id stores the text "null", because a null String turned into
            // text is "null".
            expectedCtc = bundle.getString("id").toString()
            binding!!.expectedSalary.setText(selectedValue.toString())
        }
        setFragmentResultListener("CURRENT_CTC") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            currentCtc = bundle.getString("id").toString()
            binding!!.currentSalary.setText(selectedValue.toString())
        }
        setFragmentResultListener("NOTICE_PERIOD") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            noticePeriod = bundle.getString("id").toString()
            binding!!.noticePeriod.setText(selectedValue.toString())
        }
        setFragmentResultListener("DESIGNATION") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            currentDesignation = bundle.getString("id").toString()
            binding!!.designation.setText(selectedValue.toString())
        }
    }

    /**
     * Clearing the binding releases the old views. Any binding!! reached after this throws until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
