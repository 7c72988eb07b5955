/*
 * Edits a candidate profile. The screen starts from the profile held in ProfileStore, asks the
 * view model to fetch it again, and bindProfile then copies a Response into the views and into id
 * fields such as qualification, expectedCtc and previousDesignation. Picker screens are opened
 * through navigation and send their choices back as fragment results keyed EXPECTED_CTC,
 * EDUCATION, STREAM, CATEGORY_ARRAY and DESIGNATION, which update those ids and the visible text.
 * buildProfileParams and buildRequestBody turn the ids and text fields into request maps. Gallery
 * and camera picks are decoded and sent through uploadProfilePhoto. ProfileObserver and
 * ProfileClickListener receive the fragment itself, and its public fields and methods are open to
 * them.
 */
package com.tech.onh.ui.profile

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.home.CandidateViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.Picasso
import com.tech.onh.R
import com.tech.onh.model.category.CategoryRequestParam
import com.tech.onh.model.profile.Category
import com.tech.onh.model.profile.Response
import com.tech.onh.model.profileSettingData.Education
import app.profile.handlers.BaseFragment
import app.profile.handlers.SelectedCategoryAdapter
import app.profile.handlers.SelectedCategoryViewModel
import app.profile.handlers.ProfileClickListener
import app.profile.handlers.ProfileObserver
import app.profile.handlers.SharedProfileViewModel
import databinding.FragmentProfileBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.helper.ProfileStore
import app.ui.helper.applyFocusStrokeColors
import app.ui.helper.showQualificationDowngradeDialog
import app.ui.helper.toCategoryRequestParam

class ProfileFragment : BaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading binding outside that
     * span throws, because the getter uses !!.
     */
    private var _binding: FragmentProfileBinding? = null
    val binding get() = _binding!!

    private lateinit var bottomView: BottomNavigationView

    /**
     * Starts as whatever ProfileStore holds, which may be null, and is replaced by each
     * bindProfile call. The save paths use it to get the candidate id.
     */
    @JvmField
    var profileResponse: Response? = ProfileStore.getInstance().profile

    @JvmField
    var imageUri: Uri? = null
    /**
     * Set in onCreate and used by cameraPermissionLauncher and cameraLauncher, so it exists before
     * any camera launch from the view.
     */
    lateinit var cameraImageUri: Uri
    /**
     * Assigned only by documentLauncher. Reading it before a document has been picked throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resumeUri: Uri
    /**
     * Holds the selected qualification id, not its label. It is passed to the stream picker, so
     * that picker works from the current qualification.
     */
    @JvmField
    var qualification = ""
    private var qualificationStream = ""
    private var expectedCtc = ""
    private var previousDesignation = ""
    @JvmField
    var experienceType: String? = ""

    /**
     * Set only to "201" for the male option or "202" for the female option, from a click or from
     * bindProfile. It stays empty until one of these runs, and an empty value is still sent as
     * gender.
     */
    @JvmField
    var genderCode: String = ""
    @JvmField
    var experienceTypeCode: String = ""

    /**
     * categoriesLoaded makes bindProfile take categories from the server only on its first call.
     * Later calls redisplay this in-memory list, so choices returned through CATEGORY_ARRAY are
     * not overwritten by a refetched profile.
     */
    private var categories: ArrayList<Category> = ArrayList()
    private var categoriesLoaded = false
    /**
     * Categories and skills in request form. CATEGORY_ARRAY fills it, or navigateToCategories
     * seeds it from the profile, and it is sent as the string form of the list.
     */
    @JvmField
    var selectedSkills: ArrayList<CategoryRequestParam> = ArrayList()

    val profileViewModel: ProfileViewModel by viewModels()

    val candidateViewModel: CandidateViewModel by activityViewModels()

    private val categoriesViewModel: SelectedCategoryViewModel by activityViewModels()

    val sharedProfileViewModel: SharedProfileViewModel by activityViewModels()

    /**
     * Activity result launchers have to be registered while the fragment is being created, so they
     * are field initialisers and not set up in a click handler.
     */
    @JvmField
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The camera opens only after the permission is granted, and it writes its photo
                // to the FileProvider URI made in onCreate.
                cameraLauncher.launch(cameraImageUri)
            } else {
                Log.d("OnH_app", "Camera permission not granted")
            }
        }

    @JvmField
    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                galleryLauncher.launch("image/*")
            } else {
                Log.d("OnH_app", "Storage permission not granted")
            }
        }

    /**
     * GetContent hands back null when the user backs out, and let then skips the preview and the
     * upload. A chosen image is shown right away and then decoded for upload.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            binding.editProfile.setImageURI(uri)
            imageUri = it
            // decodeStream returns null for content it cannot decode; nothing is uploaded then.
            val bitmap: Bitmap? =
                requireActivity().contentResolver.openInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) }
            if (bitmap != null) uploadProfilePhoto(bitmap)
        }
    }

    /**
     * TakePicture reports only success or failure. The image is read back from cameraImageUri, the
     * same URI handed to the camera.
     */
    @JvmField
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            binding.editProfile.setImageURI(cameraImageUri)
            imageUri = cameraImageUri
            val bitmap: Bitmap? =
                requireActivity().contentResolver.openInputStream(cameraImageUri).use { stream -> BitmapFactory.decodeStream(stream) }
            if (bitmap != null) uploadProfilePhoto(bitmap)
        }
    }

    @JvmField
    val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            resumeUri = it
            binding.etResume.setText(it.lastPathSegment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The file name depends only on the profile's indexId. Each camera shot for a profile
        // reuses the same file in filesDir and overwrites the last one.
        val imageFile = File(this.context?.filesDir, "${profileResponse?.indexId}.png")
        // getUriForFile needs this authority to match a FileProvider declared in the manifest
        // whose paths cover filesDir. Otherwise it throws, and onCreate fails with it.
        cameraImageUri = FileProvider.getUriForFile(context!!, "com.tech.onh.FileProvider", imageFile)

        // Picker result listeners. Each one stores the returned id for saving and shows the
        // returned label. If "id" is missing, toString on the null String stores the text "null".
        setFragmentResultListener("EXPECTED_CTC") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            expectedCtc = bundle.getString("id").toString()
            binding.etExpectedCTC.setText(selectedValue.toString())
        }

        // When the picker reports a downgrade, the choice is applied only from the dialog's
        // confirm action. The empty second action leaves qualification and stream as they were.
        setFragmentResultListener("EDUCATION") { requestKey, bundle ->
            val isEducationDowngrading = bundle.getBoolean("isEducationDowngrading")
            Log.d("OnH_app", "isEducationDowngrading: $isEducationDowngrading")
            if (isEducationDowngrading) {
                context?.let { ctx ->
                    showQualificationDowngradeDialog(
                        ctx,
                        getString(R.string.text_alert),
                        getString(R.string.text_education_change_message),
                        {
                            applyEducation(bundle)
                        },
                        {}
                    )
                }
            } else {
                applyEducation(bundle)
            }
        }

        // Changes only the stream id and its text, leaving qualification alone. applyEducation is
        // what clears the stream when the qualification changes.
        setFragmentResultListener("STREAM") { requestKey, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            qualificationStream = bundle.getString("id").toString()
            binding.etStream.setText(selectedValue.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the profile observers while the view lifecycle owner is still in place, and only
     * then drops the binding.
     */
    override fun onDestroyView() {
        profileViewModel.repository.profileLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomView = requireActivity().findViewById(R.id.bottom_nav_view)

        profileViewModel.fetchProfile()

        val title = binding.toolbar.tvTitle
        title.text = getString(R.string.text_profile)
        binding.toolbar.btnAction.visibility = View.VISIBLE

        // Both observers are tied to the view lifecycle, so their updates stop once the view is
        // destroyed. The second argument picks the observer's mode.
        profileViewModel.repository.profileLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 0))

        profileViewModel.repository.basicInfoLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 2))

        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Index 0 from the sheet takes the gallery path and index 1 the camera path. Each path
        // asks for its permission first, and the launcher result starts the picker.
        binding.ivEdit.setOnClickListener {
            showOptionPickerSheet(
                title = "Select Profile image",
                options = listOf(
                    Pair("Gallery", R.drawable.ic_pick_img),
                    Pair("Camera", R.drawable.ic_camera),
                )
            ) { selectedIndex ->
                when (selectedIndex) {
                    0 -> storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

                    1 -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

        // The check is an exact, case-sensitive match on "Fresher", so any other value, including
        // empty or null, opens the full categories screen.
        binding.tilCategory.setOnClickListener {
            if (experienceType == "Fresher") {
                navigateToFresher()
            } else {
                navigateToCategories()
            }
        }

        // Save asks first, then sends the form, with the picked résumé when there is one.
        binding.toolbar.btnAction.setOnClickListener(ProfileClickListener(this, 1))
        binding.tvEditProfile.setOnClickListener(ProfileClickListener(this, 6))
        binding.editProfile.setOnClickListener(ProfileClickListener(this, 9))

        // The two gender options act as a radio pair. Each click clears the other option and sets
        // genderCode to match.
        binding.lMale.setOnClickListener {
            binding.lMale.isSelected = true
            binding.lFemale.isSelected = false
            genderCode = "201"
        }
        binding.lFemale.setOnClickListener {
            binding.lMale.isSelected = false
            binding.lFemale.isSelected = true
            genderCode = "202"
        }

        binding.llCandidateTypeFresher.setOnClickListener(ProfileClickListener(this, 4))
        binding.llCandidateTypeExperience.setOnClickListener(ProfileClickListener(this, 5))

        // Opens the system document picker, and documentLauncher receives the result.
        binding.etResume.setOnClickListener {
            documentLauncher.launch(arrayOf("*/*"))
        }

        binding.tilPrevCompany.applyFocusStrokeColors()
        binding.tilExpectedCTC.applyFocusStrokeColors()
        binding.tilMaxQualification.applyFocusStrokeColors()
        binding.tilStream.applyFocusStrokeColors()
        binding.tilInstituteName.applyFocusStrokeColors()
        binding.tilCertification.applyFocusStrokeColors()
        binding.tilAboutMe.applyFocusStrokeColors()

        // Passes the current label and qualification id, so the picker can show the current
        // choice. The answer comes back under EDUCATION.
        binding.etMaxQualification.setOnClickListener {
            val bundle = Bundle().apply {
                putString("selectedValue", binding.etMaxQualification.text.toString())
                putString("id", qualification)
            }
            findNavController().navigate(
                R.id.action_profileFragment_to_categoryFragment,
                bundle,
                null,
            )
        }

        // Sends only the qualification id, and the answer comes back under STREAM.
        binding.etStream.setOnClickListener {
            val bundle = Bundle().apply {
                putString("id", qualification)
            }
            findNavController().navigate(
                R.id.action_profileFragment_to_highEducationFragment,
                bundle,
                null,
            )
        }


        binding.etCategory.setOnClickListener {
            if (experienceType == "Fresher") {
                navigateToFresher()
            } else {
                navigateToCategories()
            }
        }

        // fromHtml followed by toString gives plain text, so the bold tags affect layout breaks
        // but no styling reaches the dialog. Null profile fields appear as the text "null". The
        // listener only closes the sheet.
        binding.cardPersonDetails.setOnClickListener {
            val headerContent = "<br><b>Name:</b> ${profileResponse?.full_name}"
            val value = "<b>Currently:</b> ${binding.tvDesignation.text}<br><br><b>Gender:</b> ${profileResponse?.gender}"

            val stringHtml = HtmlCompat.fromHtml(headerContent + "<br>$value", HtmlCompat.FROM_HTML_MODE_LEGACY)
            showInfo(
                R.drawable.ic_info,
                "Personal Details",
                stringHtml.toString(),
                "Save",
                object : InfoDismissListener {
                    override fun onDismiss(data: DialogBottomSheet) {
                        data.dismiss()
                    }
                },
            )
        }

        binding.etExpectedCTC.setOnClickListener {
            val bundle = Bundle().apply {
                putString("selectedValue", binding.etExpectedCTC.text.toString())
            }
            findNavController().navigate(
                R.id.action_profileFragment_to_annualCTCFragment,
                bundle,
                null,
            )
        }

        // Passes the selected category ids joined by commas. Ids "3" and "7" give "3,7", and an
        // empty list gives "". The answer comes back under DESIGNATION.
        binding.etPrevDesignation.setOnClickListener {
            val bundle = Bundle().apply {
                putString("selectedValue", binding.etPrevDesignation.text.toString())
                putString("id", categories.joinToString(",") { it.id })
            }
            findNavController().navigate(
                R.id.action_profileFragment_to_designationFragment,
                bundle,
                null,
            )
        }

        // Registered again on each view creation, and a new listener for the same key replaces the
        // old one. Both lists are read with !! or a cast, so a bundle missing them throws. The
        // chips update only when the list is non-empty.
        setFragmentResultListener("CATEGORY_ARRAY") { _, bundle ->
            selectedSkills = bundle.getParcelableArrayList<CategoryRequestParam>("arrayList")!!
            categories.clear()
            categories = bundle.getParcelableArrayList<Category>("categoryList") as ArrayList<Category>
            Log.d("OnH_app", "skillList: $selectedSkills")
            Log.d("OnH_app", "categoryList: $categories")

            if (categories.isNotEmpty()) showCategories(categories)
        }

        setFragmentResultListener("DESIGNATION") { _, bundle ->
            val selectedValue = bundle.getString("selectedValue")
            previousDesignation = bundle.getString("id").toString()
            binding.etPrevDesignation.setText(selectedValue.toString())
        }
    }

    /**
     * Marks the fresher option and sets experienceTypeCode before leaving the screen.
     * hideCategories is true only when experienceType equals "Experienced", ignoring case.
     */
    fun navigateToFresher() {
        binding.llCandidateTypeFresher.isSelected = true
        binding.llCandidateTypeExperience.isSelected = false
        experienceTypeCode = "221"

        val bundle = Bundle().apply {
            putString("experienceType", experienceTypeCode)
            putBoolean("hideCategories", experienceType.equals("Experienced", true))
        }
        findNavController().navigate(
            R.id.action_profileFragment_to_fresherFragment,
            bundle,
            null,
        )
    }

    /**
     * isFresher is put only when it is true, so the next screen sees it absent for other profiles.
     */
    fun navigateToCategories() {
        val bundle = Bundle().apply {
            if (profileResponse?.experience_type.equals("Fresher", true)) putBoolean(
                "isFresher",
                true
            )
            // Seeds the selection from the profile only while selectedSkills is empty. Choices
            // already returned by CATEGORY_ARRAY win, and categories whose conversion gives null
            // are skipped.
            if (selectedSkills.isEmpty() && profileResponse?.categories != null && !profileResponse?.categories.isNullOrEmpty()) {
                profileResponse?.categories?.forEach {
                    it.toCategoryRequestParam()?.let { it1 ->
                        selectedSkills.add(it1)
                    }
                }
            }
            Log.d("OnH_app", "navigateToCategoriesScreen: $selectedSkills")
            putParcelableArrayList("selectedCatsAndSkills", selectedSkills)
        }
        findNavController().navigate(
            R.id.action_profileFragment_to_categoriesFragment,
            bundle,
            null,
        )
    }

    /**
     * Shows the count as text, so three categories give "Selected 3 Category". It also lays the
     * chips out in two columns.
     */
    private fun showCategories(categoryList: ArrayList<Category>) {
        binding.etCategory.setText("Selected ${categoryList.size} Category")
        val adapter = SelectedCategoryAdapter()
        with(binding.rvCategories) {
            layoutManager = GridLayoutManager(context, 2)
            this.adapter = adapter
            setHasFixedSize(true)
            adapter.submitList(categoryList)
        }
        // Publishes the list to the activity-scoped view model, so other fragments in the same
        // activity can read it.
        categoriesViewModel.categories.value = categoryList
    }

    /**
     * Stores the response in the fragment and in ProfileStore, then fills every view from it. It
     * also resets the id fields, such as expectedCtc and previousDesignation, to the server
     * values, replacing any unsaved picker choices.
     */
    fun bindProfile(response: Response) {
        profileResponse = response
        ProfileStore.getInstance().saveProfile(response)

        // Profile Details
        binding.progressBar.progress = response.profile_progress.toFloat()
        binding.tvProfileProgress.text = String.format(
            requireContext().resources.getString(R.string.text_profile_progress),
            response.profile_progress,
        )
        binding.fullName.text = response.full_name
        // Only "Experienced", ignoring case, takes this branch. Any other value, including null,
        // gets the fresher layout below.
        if (response.experience_type.equals("Experienced", true)) {
            val previousDesignation = if (!response.current_designation_text.isNullOrEmpty()) {
                response.current_designation_text
            } else if (!response.current_designation_other.isNullOrEmpty()) {
                response.current_designation_other
            } else {
                ""
            }

            // The designation prefers current_designation_text, then current_designation_other.
            // For designation D and company C the text reads "D at C" with C in bold. Without both
            // values the experience type is shown instead.
            if (!previousDesignation.isNullOrEmpty() && !response.current_company.isNullOrEmpty()) {
                // On API 24 and above, Html.fromHtml with the mode flag is called directly; on
                // older versions HtmlCompat is used, also in legacy mode.
                binding.tvDesignation.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            "$previousDesignation at <b>${response.current_company}</b>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        HtmlCompat.fromHtml(
                            "$previousDesignation at <b>${response.current_company}</b>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
            } else {
                binding.tvDesignation.text = response.experience_type
            }
            // Both branches use context!!, so this requires the fragment to be attached.
            binding.ivCTCIcon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_current_ctc))
            // Each stat falls back to a zero text when its source is empty. A null
            // notice_period_text shows "0 days".
            binding.tvExperience.text = when {
                !response.experience_year.isNullOrEmpty() -> response.experience_year_text
                else -> "0 years"
            }
            binding.tvNoticePeriod.text = when {
                !response.notice_period_text.isNullOrEmpty() -> response.notice_period_text
                else -> "0 days"
            }
            binding.tvSalary.text = when {
                !response.current_ctc_text.isNullOrEmpty() -> response.current_ctc_text
                else -> "0 LPA"
            }
        } else {
            binding.tvDesignation.text = response.experience_type
            binding.tvExperience.text = "Fresher"
            binding.tvNoticePeriod.text = "N/A"
            binding.tvSalary.text = when {
                !response.expected_ctc_text.isNullOrEmpty() -> response.expected_ctc_text
                else -> "0 LPA"
            }

            binding.ivCTCIcon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.placeholder_expectedctc))
        }
        // Null parts become empty, so city null and state S show ", S".
        binding.tvLocation.text = "${response.city ?: ""}, ${response.state ?: ""}"
        binding.tvMobile.text = response.mobile_no
        binding.tvEmail.text = response.email_address

        binding.etMaxQualification.setText(response.qualification_text ?: "")
        binding.etInstituteName.setText(response.college ?: "")
        binding.etCertification.setText(response.other_qualification_certification ?: "")
        binding.etAboutMe.setText(response.about_me ?: "")
        binding.etExpectedCTC.setText(response.expected_ctc_text ?: "")
        binding.etPrevCompany.setText(response.previous_company ?: "")
        binding.etResume.setText(response.resume ?: "")

        // Same order as the header: the designation text first, then the free-text other value,
        // else empty.
        val designation = when {
            !response.previous_designation_text.isNullOrEmpty() -> {
                response.previous_designation_text
            }

            !response.previous_designation_other.isNullOrEmpty() -> {
                response.previous_designation_other
            }

            else -> {
                ""
            }
        }
        binding.etPrevDesignation.setText(designation)

        // The stream field is shown only when the profile has a stream label.
        if (!response.qualification_stream_text.isNullOrEmpty()) {
            binding.tilStream.visibility = View.VISIBLE
            binding.etStream.setText(response.qualification_stream_text ?: "")
        } else {
            binding.tilStream.visibility = View.GONE
        }
        // Ids are overwritten only by non-empty server values, so a picker choice survives a
        // response that lacks them.
        if (!response.qualification.isNullOrEmpty()) qualification = response.qualification
        if (!response.qualification_stream.isNullOrEmpty()) qualificationStream =
            response.qualification_stream

        // Values other than "Male" or "Female" leave both the selection and genderCode unchanged.
        if (!response.gender.isNullOrEmpty()) {
            if (response.gender == "Male") {
                binding.lMale.isSelected = true
                binding.lFemale.isSelected = false
                genderCode = "201"
            } else if (response.gender == "Female") {
                binding.lMale.isSelected = false
                binding.lFemale.isSelected = true
                genderCode = "202"
            }
        }

        // Any non-empty value other than "Fresher" gets the experienced layout and code "222". The
        // fresher branch hides the company and designation fields and leaves tilExpectedCTC as it
        // was.
        experienceType = response.experience_type
        if (!experienceType.isNullOrEmpty()) {
            if (experienceType == "Fresher") {
                binding.llCandidateTypeFresher.isSelected = true
                binding.llCandidateTypeExperience.isSelected = false
                experienceTypeCode = "221"
                binding.tilPrevCompany.visibility = View.GONE
                binding.tilPrevDesignation.visibility = View.GONE
            } else {
                binding.llCandidateTypeFresher.isSelected = false
                binding.llCandidateTypeExperience.isSelected = true
                experienceTypeCode = "222"
                binding.tilPrevCompany.visibility = View.VISIBLE
                binding.tilPrevDesignation.visibility = View.VISIBLE
                binding.tilExpectedCTC.visibility = View.VISIBLE
            }
        }

        // On the first call an empty server list leaves the chips empty but still sets the flag,
        // so later calls only redisplay the local list.
        if (!categoriesLoaded) {
            if (!response.categories.isNullOrEmpty()) {
                categories.clear()
                categories = response.categories as ArrayList<Category>
                showCategories(categories)
            }
            categoriesLoaded = true
        } else {
            showCategories(categories)
        }

        // With no photo URL the current image is kept. Otherwise Picasso shows the placeholder
        // until the download finishes.
        if (!response.profile_photo.isNullOrEmpty()) {
            Picasso.with(requireContext()).load(response.profile_photo)
                .placeholder(R.drawable.dummy_banner)
                .into(binding.editProfile, null)
        }

        expectedCtc = response.expected_ctc ?: ""
        previousDesignation = response.previous_designation ?: ""
    }

    /**
     * Returns an empty map when no profile is bound, and throws if the bound profile has no
     * indexId. gender, qualification_stream and the four text fields are always sent. expected_ctc
     * and qualification are sent only when set.
     */
    fun buildProfileParams(): Map<String, String> {
        val map = HashMap<String, String>()
        val response = profileResponse
        if (response != null) {
            map["candidate_id"] = response.indexId!!
            map["referralCode"] = ProfileStore.getInstance().referralCode
            map["device_token"] = ProfileStore.getInstance().deviceToken
            map["gender"] = genderCode
            if (expectedCtc.isNotEmpty()) map["expected_ctc"] = expectedCtc
            if (qualification.isNotEmpty()) map["qualification"] = qualification
            map["qualification_stream"] = qualificationStream

            map["college"] = binding.etInstituteName.text.toString()
            map["other_qualification_certification"] = binding.etCertification.text.toString()
            map["about_me"] = binding.etAboutMe.text.toString()
            map["previous_company"] = binding.etPrevCompany.text.toString()
            // The id "-1" sends the trimmed typed text as previous_designation_other. Any other
            // non-empty id is sent as previous_designation, and an empty id sends neither.
            if (previousDesignation.isNotEmpty()) {
                if (previousDesignation == "-1") map["previous_designation_other"] =
                    binding.etPrevDesignation.text.toString().trim()
                else map["previous_designation"] = previousDesignation
            }
            // Sent as the string form of the whole list, and left out when nothing is selected.
            if (selectedSkills.isNotEmpty()) map["categories"] = selectedSkills.toString()
        }
        return map
    }

    /**
     * Multipart form of the same fields. Unlike buildProfileParams it has no device_token or
     * expected_ctc entry. It returns an empty map when no profile is bound.
     */
    fun buildRequestBody(): Map<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        if (profileResponse != null) {
            map["candidate_id"] = profileResponse?.indexId!!.toRequestBody()
            map["referralCode"] = ProfileStore.getInstance().referralCode.toRequestBody()
            map["gender"] = genderCode.toRequestBody()
            if (qualification.isNotEmpty()) map["qualification"] = qualification.toRequestBody()
            map["qualification_stream"] = qualificationStream.toRequestBody()

            map["college"] = binding.etInstituteName.text.toString().toRequestBody()
            map["other_qualification_certification"] = binding.etCertification.text.toString().toRequestBody()
            map["about_me"] = binding.etAboutMe.text.toString().toRequestBody()
            map["previous_company"] = binding.etPrevCompany.text.toString().toRequestBody()
            if (previousDesignation.isNotEmpty()) {
                if (previousDesignation == "-1") map["previous_designation_other"] =
                    binding.etPrevDesignation.text.toString().trim().toRequestBody()
                else map["previous_designation"] = previousDesignation.toRequestBody()
            }
            if (selectedSkills.isNotEmpty()) map["categories"] = selectedSkills.toString().toRequestBody()
        }
        return map
    }

    /**
     * Re-encodes the decoded bitmap as a JPEG at quality 100 into a file with a random UUID name.
     * It then sends that file as the profile_photo part, together with the current form fields,
     * through the view model.
     */
    fun uploadProfilePhoto(bitmap: Bitmap) {
        val wrapper = ContextWrapper(context)

        // getDir creates the private "Images" directory if needed, so the file's parent always
        // exists.
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)

        file = File(file, UUID.randomUUID().toString() + ".jpg")

        // An IOException is only printed, and the method then goes on to build the upload from the
        // file.
        try {
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // toMediaTypeOrNull gives null for a string it cannot parse, and asRequestBody accepts a
        // null type.
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestFile: RequestBody = file.asRequestBody(mediaType)

        val body: MultipartBody.Part = MultipartBody.Part.createFormData(
            "profile_photo",
            file.name,
            requestFile
        )

        val params = buildRequestBody()
        profileViewModel.updateProfilePic(params, body)
    }

    /**
     * Runs on every resume, including the return from each picker screen, so the bottom navigation
     * is shown again then.
     */
    override fun onResume() {
        super.onResume()

        bottomView.visibility = View.VISIBLE
    }

    /**
     * Stores the new qualification id and label. The bundle must carry "education", because the !!
     * throws otherwise.
     */
    fun applyEducation(bundle: Bundle) {
        val selectedValue = bundle.getString("selectedValue")
        qualification = bundle.getString("id").toString()
        val education = bundle.getParcelable<Education>("education")!!

        binding.etMaxQualification.setText(selectedValue)
        // Clears the stream text and id, so no stream from the old qualification is saved with the
        // new one.
        binding.etStream.setText("")
        qualificationStream = ""

        // The stream field is shown only when the chosen education lists streams. Otherwise it is
        // hidden, and the stream stays empty.
        binding.tilStream.visibility = if (!education.streams.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
