/*
 * Shows one profile field (notice period, city, area, language, pay, designation, experience,
 * gender, education or stream) as a bottom sheet wheel picker, chosen by the "type" argument.
 * onViewCreated sets the header and search bar for that type, then fills the wheel in one of two
 * ways: from the cached profile settings held by ProfileStore, or by asking
 * ProfileSettingViewModel to fetch them, with designations always fetched by category.
 * populatePicker copies the chosen list's names into pickerValues, and the wheel shows them at
 * 1-based values. For city, area and designation, a text watcher rebuilds pickerValues from a
 * case-insensitive name filter each time the search text changes. selectedValue and pendingIndex
 * follow the wheel until one of the two click listeners acts on them.
 */
package app.profile.handlers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.helper.ProfileStore
import app.ui.helper.hideView
import app.ui.helper.showView
import com.tech.onh.R
import com.tech.onh.databinding.FragmentProfileSettingBinding
import com.tech.onh.model.profile.ResponseX
import com.tech.onh.model.profileSettingData.Area
import com.tech.onh.model.profileSettingData.City
import com.tech.onh.model.profileSettingData.CurrentCtc
import com.tech.onh.model.profileSettingData.Education
import com.tech.onh.model.profileSettingData.ExpectedCtc
import com.tech.onh.model.profileSettingData.Experience
import com.tech.onh.model.profileSettingData.Gender
import com.tech.onh.model.profileSettingData.Language
import com.tech.onh.model.profileSettingData.NoticePeriod
import com.tech.onh.model.profileSettingData.Response
import com.tech.onh.model.profileSettingData.Stream
import com.tech.onh.ui.location.ProfileSettingViewModel

class SelectorBottomSheet : BaseBottomSheetFragment() {
    /**
     * Valid only from onCreateView until onDestroyView; every binding!! outside that window
     * throws.
     */
    var binding: FragmentProfileSettingBinding? = null
    /**
     * Labels shown on the wheel: wheel value n stands for pickerValues[n - 1], because the range
     * always starts at 1.
     */
    var pickerValues: MutableList<String> = mutableListOf()
    /**
     * Assigned the same list object as pickerValues, not a copy, at the end of populatePicker and
     * on its early returns.
     */
    var previousValues: MutableList<String> = mutableListOf()
    /**
     * Label under the wheel; reset to the first label whenever the wheel is refilled.
     */
    var selectedValue: String? = null
    /**
     * Read from ProfileStore at construction; when null, onViewCreated fetches the settings
     * instead.
     */
    var response: Response? = null
    private val viewModel: ProfileSettingViewModel by viewModels()
    /**
     * Source lists for each type, filled by populatePicker; the search filters read areas, cities
     * and designations.
     */
    var noticePeriods: List<NoticePeriod> = emptyList()
    var cities: List<City> = emptyList()
    var areas: List<Area> = emptyList()
    var streams: List<Stream> = emptyList()
    var genders: List<Gender> = emptyList()
    var experiences: List<Experience> = emptyList()
    var currentCtcs: List<CurrentCtc> = emptyList()
    var expectedCtcs: List<ExpectedCtc> = emptyList()
    var educations: List<Education> = emptyList()
    var languages: List<Language> = emptyList()
    var designations: List<ResponseX> = emptyList()
    /**
     * Set only when type is AREA and read only in populatePicker's AREA branch, so other types
     * never touch the uninitialized property.
     */
    private lateinit var cityId: String
    private lateinit var educationId: String
    /**
     * EDUCATION sets this to the position of the education whose id matches educationId;
     * indexOfFirst gives -1 when none matches.
     */
    var selectedIndex = defaultIndex
    /**
     * Zero-based position of the last wheel move; stays 0 if the user never moves the wheel.
     */
    var pendingIndex = 0
    /**
     * Runs at construction, before any lifecycle callback, so the cached response is ready when
     * onViewCreated decides whether to fetch.
     */
    init {
        response = ProfileStore.getInstance().profileSettingData
    }
    /**
     * Sets the wheel range to 1..size, turns off wrapping and points selectedValue at the first
     * label. An empty list changes nothing. Exceptions, such as NumberPicker rejecting
     * displayedValues shorter than its range, are only logged.
     */
    private fun setDataToPicker(pickerValues: MutableList<String>) { try{
        if (pickerValues.isNotEmpty()) {
            binding!!.numberPicker.wrapSelectorWheel = false
            binding!!.numberPicker.minValue = 1
            binding!!.numberPicker.maxValue = pickerValues.size
            binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            selectedValue = pickerValues[defaultIndex]
        }}catch (e : Exception) {
            Log.d("OnH_app", "setDataToPicker: $e")
        }
    }
    /**
     * true: shows the no-record text and hides the wheel, with the add button shown only for
     * DESIGNATION. false: hides the text and add button and shows the wheel again.
     */
    private fun setNoRecordVisible(isVisible: Boolean) {
        if (isVisible) {
            if (arguments?.get("type").toString() == "DESIGNATION") {
                binding!!.ivAdd.showView()
            } else {
                binding!!.ivAdd.hideView()
            }
            binding!!.tvNoRecordFound.showView()
            // Set straight to INVISIBLE, so the wheel keeps its space in the layout while hidden.
            binding!!.numberPicker.visibility = View.INVISIBLE
        } else {
            binding!!.ivAdd.hideView()
            binding!!.tvNoRecordFound.hideView()
            binding!!.numberPicker.showView()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the dialog hosts the returned root.
        binding = FragmentProfileSettingBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only AREA, CITY and DESIGNATION show the search bar (cardLineBar), matching the three
        // types the text watcher filters. An unknown type leaves the header unchanged.
        when (arguments?.get("type").toString()) {
            "NOTICE_PERIOD" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_notice_period)
            }
            "AREA" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_select_your_area)
                // The parent city's id; populatePicker uses it to pick that city's areas.
                cityId = arguments?.get("id").toString()
                binding!!.cardLineBar.visibility = View.VISIBLE
                binding!!.etSearch.hint = context?.getString(R.string.hint_search_your_area)
            }
            "CITY" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_select_your_city)
                binding!!.cardLineBar.visibility = View.VISIBLE
                binding!!.etSearch.hint = context?.getString(R.string.hint_search_your_city)
            }
            "LANGUAGES" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_language)
            }
            "CURRENT_CTC" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_current_ctc)
            }
            "EXPECTED_CTC" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_expected_ctc)
            }
            "DESIGNATION" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_designation)
                binding!!.cardLineBar.visibility = View.VISIBLE
                binding!!.etSearch.hint = context?.getString(R.string.hint_search_your_designation)
            }
            "EXPERIENCE" -> {
                binding!!.tvHeader.text = context?.getString(R.string.hint_years_of_experience)
            }
            "GENDER" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_gender)
            }
            "EDUCATION" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_education)
                // EDUCATION uses this id to preselect an entry; STREAM uses it to find the parent
                // education whose streams are listed.
                educationId = arguments?.get("id").toString()
            }
            "STREAM" -> {
                binding!!.tvHeader.text = context?.getString(R.string.text_stream)
                educationId = arguments?.get("id").toString()
            }
        }
        // newVal is 1-based: moving to value 3 selects pickerValues[2] and sets pendingIndex to 2.
        binding!!.numberPicker.setOnValueChangedListener { _, _, newVal ->
            selectedValue = pickerValues[newVal - 1]
            pendingIndex = newVal - 1
        }
        // The add button and btnNext use the same listener class, told apart by the second
        // argument.
        binding!!.ivAdd.setOnClickListener(ProfileSelectClickListener(this, 0))
        // Returning false leaves the keyboard action unconsumed, so its default handling still
        // runs.
        binding!!.etSearch.setOnEditorActionListener { _, _, _ -> false }
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            // Clearing here empties whatever list pickerValues currently points to before each
            // edit; the search branches then assign a fresh filtered or full list to it and pass
            // that to setDataToPicker.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                pickerValues.clear()
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Only the three searchable types react; for any other type, typing only clears
                // pickerValues.
                when (arguments?.get("type").toString()) {
                    "AREA" -> {
                        // Non-empty text keeps the entries whose name contains it, ignoring case:
                        // "ra" keeps names with "ra", "Ra" or "RA", in source order.
                        if (!binding!!.etSearch.text.isNullOrEmpty()) {
                            // Extract a suggestion based on the user's input
                            val suggestedItem =
                                (areas.filter { it.name.contains(binding!!.etSearch.text, true) })
                            if (suggestedItem.isNotEmpty()) {
                                // A new list replaces the one cleared in beforeTextChanged, so the
                                // wheel never shows that emptied list.
                                pickerValues = suggestedItem.map { it.name }.toMutableList()
                                setNoRecordVisible(false)
                                // The old values are dropped before the range changes: NumberPicker
                                // reads displayedValues over the whole range, so a shorter list
                                // under the old range (or a longer range over the old list) throws.
                                binding!!.numberPicker.displayedValues = null
                                binding!!.numberPicker.maxValue = pickerValues.size
                                setDataToPicker(pickerValues)
                            } else {
                                // No match: the wheel is hidden but keeps its last range and
                                // labels.
                                setNoRecordVisible(true)
                            }
                        } else {
                            // Empty search text restores the full area list.
                            binding!!.numberPicker.displayedValues = areas.map { it.name }.toTypedArray()
                            pickerValues = areas.map { it.name }.toMutableList()
                            setDataToPicker(pickerValues)
                            setNoRecordVisible(false)
                        }
                    }
                    "CITY" -> {
                        if (!binding!!.etSearch.text.isNullOrEmpty()) {
                            // Extract a suggestion based on the user's input
                            val suggestedItem =
                                (cities.filter { it.name.contains(binding!!.etSearch.text, true) })
                            if (suggestedItem.isNotEmpty()) {
                                pickerValues = suggestedItem.map { it.name }.toMutableList()
                                setNoRecordVisible(false)
                                binding!!.numberPicker.displayedValues = null
                                binding!!.numberPicker.maxValue = pickerValues.size
                                setDataToPicker(pickerValues)
                            } else {
                                setNoRecordVisible(true)
                            }
                        } else {
                            // Empty search text restores the full city list.
                            binding!!.numberPicker.displayedValues = cities.map { it.name }.toTypedArray()
                            pickerValues = cities.map { it.name }.toMutableList()
                            setDataToPicker(pickerValues)
                            setNoRecordVisible(false)
                        }
                    }
                    "DESIGNATION" -> {
                        if (!binding!!.etSearch.text.isNullOrEmpty()) {
                            // Extract a suggestion based on the user's input
                            val suggestedItem =
                                (designations.filter { it.title?.contains(binding!!.etSearch.text, true) ?: false })
                            if (suggestedItem.isNotEmpty()) {
                                binding!!.numberPicker.displayedValues = null
                                binding!!.numberPicker.maxValue = suggestedItem.size - 1
                                pickerValues = suggestedItem.mapNotNull { it.title }.toMutableList()
                                setDataToPicker(pickerValues)
                                setNoRecordVisible(false)
                            } else {
                                setNoRecordVisible(true)
                            }
                        } else {
                            // mapNotNull drops null titles, so the wheel can have fewer entries
                            // than designations.
                            binding!!.numberPicker.displayedValues = designations.mapNotNull { it.title }.toTypedArray()
                            pickerValues = designations.mapNotNull { it.title }.toMutableList()
                            setDataToPicker(pickerValues)
                            setNoRecordVisible(false)
                        }
                    }
                }
            }
        })
        // The pick goes back to the caller as the fragment result named by the type.
        binding!!.btnNext.setOnClickListener(ProfileSelectClickListener(this, 1))
        // Both LiveData streams are observed with viewLifecycleOwner, so their observers stop when
        // the view is destroyed; the second argument tells the two apart.
        viewModel.repository.profileSettingLiveData.observe(viewLifecycleOwner, ProfileDataObserver(this, 0))
        viewModel.repository.designationLiveData.observe(viewLifecycleOwner, ProfileDataObserver(this, 1))
        // Designations are fetched every time, with the "id" argument sent as category_ids; the
        // cached response is used only for the other types.
        if(arguments?.get("type").toString() == "DESIGNATION"){
            val params = HashMap<String, String>()
            params["category_ids"] = arguments?.get("id").toString()
            viewModel.getDesignations(params)
        }else{
            if (response == null) {
                viewModel.getProfileSetting()
            } else {
                // The cached response fills the wheel at once, with no network call.
                response?.let { populatePicker(it) }
            }
        }
    }
    /**
     * Builds a create request from the current search text and passes it to the view model; it
     * does not refresh the wheel itself.
     */
    fun createDesignationRequest(){
        val createDesignationRequest = CreateDesignationRequest.Builder(binding!!.etSearch.text.toString())
        viewModel.createDesignation(createDesignationRequest.build())
    }
    /**
     * Fills pickerValues and displayedValues from the branch for the current type, then the shared
     * tail sets the range 1..size, selects the first label and stores previousValues. Early
     * returns skip the tail and leave the wheel as it was. Fields read with !! throw if the
     * response lacks them.
     */
    fun populatePicker(
        response: Response
    ) {
        when (arguments?.get("type").toString()) {
            "NOTICE_PERIOD" -> {
                noticePeriods = response.notice_period!!
                pickerValues = noticePeriods.map { item -> item.name }.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "AREA" -> {
                if (cityId.isNotEmpty()) {
                    // Takes the first city whose id matches cityId; if no city matches, indexing
                    // [0] throws IndexOutOfBoundsException.
                    val selectedCity = (response.cities.filter { it.id == cityId })[defaultIndex]
                    if (selectedCity.areas.isNotEmpty()) {
                        areas = selectedCity.areas
                        val tempPickerValues = areas.map { item -> item.name }.toMutableList()
                        pickerValues = tempPickerValues.toMutableList()
                        binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
                    } else {
                        // An empty area list closes the sheet with a toast instead of showing an
                        // empty wheel.
                        Toast.makeText(requireContext(), "No Area available for selected City", Toast.LENGTH_SHORT).show()
                        this.dismiss()
                        previousValues = pickerValues
                        return
                    }
                } else {
                    // No city selected: keep the picker untouched
                    previousValues = pickerValues
                    return
                }
            }
            "CITY" -> {
                cities = response.cities
                val tempPickerValues = cities.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "LANGUAGES" -> {
                languages = response.languages
                val tempPickerValues = languages.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "CURRENT_CTC" -> {
                currentCtcs = response.current_ctc!!
                val tempPickerValues = currentCtcs.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "EXPECTED_CTC" -> {
                expectedCtcs = response.expected_ctc!!
                val tempPickerValues = expectedCtcs.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "EDUCATION" -> {
                educations = response.education!!
                val tempPickerValues = educations.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
                // EDUCATION sets the range and selectedValue here as well as in the shared tail,
                // so they are set before selectedIndex is worked out.
                binding!!.numberPicker.wrapSelectorWheel = false
                binding!!.numberPicker.minValue = 1
                binding!!.numberPicker.maxValue = pickerValues.size
                selectedValue = pickerValues[defaultIndex]
                // An empty educationId leaves selectedIndex at defaultIndex.
                if(educationId.isNotEmpty()){
                    selectedIndex = educations.indexOfFirst { it.id == educationId }
                }
            }
            "GENDER" -> {
                genders = response.gender!!
                val tempPickerValues = genders.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "EXPERIENCE" -> {
                experiences = response.experience!!
                val tempPickerValues = experiences.map { item -> item.name }.toMutableList()
                pickerValues = tempPickerValues.toMutableList()
                binding!!.numberPicker.wrapSelectorWheel = false
                binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
            }
            "STREAM" -> {
                if(educationId.isNotEmpty()){
                    // Streams come from the education matching educationId; a missing education
                    // list or no match closes the sheet with no message.
                    val selectedEducations = response.education?.let { list -> list.filter { it.id == educationId } }
                    if (selectedEducations.isNullOrEmpty()) {
                        this.dismiss()
                        return
                    }
                    // A matching education with null or empty streams closes the sheet with a
                    // toast.
                    if (selectedEducations[0].streams == null || selectedEducations[0].streams!!.isEmpty()) {
                        Toast.makeText(requireContext(), "No Streams available", Toast.LENGTH_SHORT).show()
                        this.dismiss()
                        previousValues = pickerValues
                        return
                    }
                    streams = selectedEducations[0].streams!!
                    val tempPickerValues = streams.map { item -> item.name }.toMutableList()
                    pickerValues = tempPickerValues.toMutableList()
                    binding!!.numberPicker.displayedValues = pickerValues.toTypedArray()
                } else {
                    // No education selected: keep the picker untouched
                    previousValues = pickerValues
                    return
                }
            }
            else -> {
                // Types without a branch here, including DESIGNATION, return without touching the
                // wheel.
                previousValues = pickerValues
                return
            }
        }
        // Shared tail for every branch that did not return early; pickerValues[defaultIndex]
        // throws if the chosen list was empty.
        binding!!.numberPicker.wrapSelectorWheel = false
        binding!!.numberPicker.minValue = 1
        binding!!.numberPicker.maxValue = pickerValues.size
        selectedValue = pickerValues[defaultIndex]
        previousValues = pickerValues
    }
    // Override onDestroyView to set binding to null
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; binding!! calls after this throw.
        binding = null
    }

    companion object {
        /**
         * Index of the first entry, used for the initial selection and the starting selectedIndex.
         */
        private const val defaultIndex = 0

    }
}
