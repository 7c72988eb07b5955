/*
 * Feeds values from the home screen's LiveData sources into HomeFragmentNew's fields and views,
 * with one observer instance per source and caseIndex fixing which branch of onChanged runs and so
 * which type the value is cast to. Cases 0 to 5 copy filter selections and lists into fragment
 * fields. Case 6 restarts paging and restyles the filter card. Cases 7 to 10 render or persist
 * profile data through ProfileStore and the shared profile view model. Cases 11 to 15 update job
 * lists and favourite flags, and any other index falls to the profile-settings branch. Paging
 * state shared with the fragment (pageNo, hasMorePages, isLoadingMore) is reset in case 6 and
 * advanced in case 14.
 */
package app.home

import android.content.res.ColorStateList
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.tech.onh.MainActivity
import com.tech.onh.R
import com.tech.onh.model.jobs.DataX
import com.tech.onh.model.jobs.FavouriteJob
import com.tech.onh.model.jobs.JobListResponse
import com.tech.onh.model.profile.Category
import com.tech.onh.model.profile.ProfileDetails
import com.tech.onh.model.profileSettingData.ExpectedCtc
import com.tech.onh.model.profileSettingData.Gender
import com.tech.onh.model.profileSettingData.City
import com.tech.onh.model.profileSettingData.Area
import com.tech.onh.model.profileSettingData.JobType
import com.tech.onh.model.profileSettingData.ProfileSettingResponse
import com.tech.onh.model.profileSettingData.Response
import com.tech.onh.ui.home.HomeFragmentNew
import com.tech.onh.utils.PeekingLinearLayoutManager
import app.ui.helper.ProfileStore
import app.ui.helper.Resource
import app.ui.helper.navigateFromSplash
import app.util.ViewUtils

// One observer class for the home screen; caseIndex selects which LiveData source it handles.
class HomeObserver(
    val fragment: HomeFragmentNew,
    val caseIndex: Int,
) : Observer<Any?> {

    /**
     * The cast in each branch must match what the source bound with this caseIndex emits; a
     * mismatch throws ClassCastException here, outside every try block.
     */
    override fun onChanged(value: Any?) {
        // Most Resource branches below share one pattern: Loading shows the global loader, Success
        // hides it and applies data, Error hides it and dismisses the snackbar, and Unauthorized
        // hides it and shows the no-internet snackbar.
        when (caseIndex) {
            0 -> {
                val data = value as ExpectedCtc
                // Only the expected CTC id is stored as a String; gender, city and area below keep
                // their ids unconverted.
                fragment.expectedCtc = data.id.toString()
            }
            1 -> {
                val data = value as Gender
                fragment.gender = data.id
            }
            2 -> {
                val data = value as City
                fragment.city = data.id
            }
            3 -> {
                val data = value as Area
                fragment.area = data.id
            }
            4 -> {
                // The source must not emit null for this case, because the next line unwraps the
                // list with !!.
                val categoryData = value as List<Category>?
                fragment.filterCategories = categoryData!!
                // Clear and rebuild selectedCategoryIds so they mirror filterCategories exactly.
                // Without the clear, a second emission would keep stale ids and add duplicates.
                fragment.selectedCategoryIds.clear()
                // Each category contributes its id in list order, so a list with ids 3 and 7
                // leaves selectedCategoryIds as exactly 3, 7.
                for (each in fragment.filterCategories) {
                    fragment.selectedCategoryIds.add(each.id)
                }
                // Handler() binds to the current thread's looper. The runnable runs about 1000 ms
                // later, after selectedCategoryIds has been rebuilt above.
                Handler().postDelayed(
                    HomeUpdateRunnable(fragment, 1),
                    1000)
            }
            5 -> {
                // The job type list is stored as is and, like the category list, must not be null.
                val subCategories = value as List<JobType>?
                fragment.jobTypes = subCategories!!
            }
            6 -> {
                // Each emission restarts paging from page 1 with more pages expected, so a later
                // page request after a filter change begins from the top.
                val isFilterApplied = value as Boolean
                fragment.hasMorePages = true
                fragment.pageNo = 1
                fragment.isFilterApplied = isFilterApplied
                // The scroll view is moved back to the top so the restarted list is shown from its
                // first item.
                fragment.binding!!.scrollView.scrollTo(0, 0)
                Log.d("OnH_app", "onCreateView: isFilterApplied -> ${fragment.isFilterApplied}")
                // The filter card is primary-coloured with the icon selected while a filter
                // applies, and white with the icon unselected otherwise; context!! requires the
                // fragment to be attached.
                if (fragment.isFilterApplied) {
                    val filterColor = ColorStateList.valueOf(
                        fragment.context!!.getColor(R.color.colorPrimary))

                    fragment.binding!!.cardFilter.setCardBackgroundColor(filterColor)
                    fragment.binding!!.ivFilter.isSelected = true
                } else {
                    val filterColor = ColorStateList.valueOf(
                        fragment.context!!.getColor(R.color.white))
                    fragment.binding!!.cardFilter.setCardBackgroundColor(filterColor)
                    fragment.binding!!.ivFilter.isSelected = false
                }
            }
            7 -> {
                // This case takes a profile Response directly rather than a Resource wrapper, so
                // it shows no loader and handles no error state.
                val content = value as com.tech.onh.model.profile.Response
                fragment.binding!!.titles.text = content.full_name
                // The comparison ignores case, so "experienced" also takes this path.
                if (content.experience_type.equals("Experienced", true)) {
                    // Designation text wins over the other designation; for example, a null text
                    // and an "X" other yields "X", and if both are empty the designation view
                    // shows experience_type instead.
                    val currentDesign = if (content.current_designation_text.isNullOrEmpty()) {
                        if (content.current_designation_other.isNullOrEmpty()) ""
                        else content.current_designation_other
                    } else {
                        content.current_designation_text
                    }
                    if (!currentDesign.isNullOrEmpty()) {
                        fragment.binding!!.tvDesignation.text = currentDesign
                    } else {
                        fragment.binding!!.tvDesignation.text = content.experience_type
                    }
                } else {
                    fragment.binding!!.tvDesignation.text = content.experience_type
                }

                // The image is loaded only when a photo URL is present. Otherwise editProfile keeps
                // whatever it already shows.
                if (!content.profile_photo.isNullOrEmpty()) {
                    Picasso.with(fragment.context).load(content.profile_photo)
                        .placeholder(R.drawable.dummy_banner)
                        .into(fragment.binding!!.editProfile, null)
                }

                // The progress value is converted to Float before being applied to the progress
                // bar.
                fragment.binding!!.progressBar.progress = content.profile_progress.toFloat()
                // The profile is saved before categories are assigned, so the store already holds
                // this response when showCategories runs.
                ProfileStore.getInstance().saveProfile(content)
                fragment.categories = content.categories
                // showCategories receives the categories cast to java.util.ArrayList.
                fragment.showCategories(fragment.categories as java.util.ArrayList<Category>)

            }
            8 -> {
                // Profile details arrive wrapped in Resource; on success only the inner response
                // is forwarded to the shared profile view model.
                val details = value as Resource<ProfileDetails?>
                when (details) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val profileDetails = details.data
                        // A Success carrying null data, or data with a null response, only hides
                        // the loader and forwards nothing.
                        if (profileDetails != null) {
                            val response = profileDetails.response
                            if (response != null) {
                                fragment.getSharedProfileViewModel().setProfile(response)
                            }
                        }
                    }
                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached; the empty catch skips the loader in that case.
                        try {
                            ViewUtils.showLoader(fragment.requireContext())
                        } catch ( _: Exception) {
                        }
                    }
                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            9 -> {
                // A null or empty image string leaves editProfile unchanged; otherwise Picasso
                // shows the user placeholder until the image loads.
                val image = value as String?
                if (!image.isNullOrEmpty()) {
                    Picasso.with(fragment.context).load(image)
                        .placeholder(R.drawable.dummy_user)
                        .into(fragment.binding!!.editProfile, null)
                }
            }
            10 -> {
                // Unlike case 8, a successful load here also saves the profile, redraws categories
                // and refreshes the filter UI before publishing the profile.
                val details = value as Resource<ProfileDetails?>
                when (details) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val profileDetails = details.data
                        if (profileDetails != null) {
                            // Any exception in these steps is logged and the remaining ones are
                            // skipped, so setProfile on the shared view model runs only if all
                            // earlier steps succeed.
                            try {
                                ProfileStore.getInstance().saveProfile(profileDetails.response)
                                fragment.categories = profileDetails.response.categories
                                fragment.showCategories(fragment.categories as java.util.ArrayList<Category>)
                                // updateFilterUi runs after showCategories, so the filter UI sees
                                // the categories that were just assigned.
                                fragment.updateFilterUi()
                                // The shared view model receives the same response that was just
                                // saved to ProfileStore.
                                fragment.getSharedProfileViewModel().setProfile(profileDetails.response)
                            } catch (ex: Exception) {
                                Log.e("OnH_app", "bindObserver: ${ex.message}")
                            }
                        }
                    }
                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        try {
                            ViewUtils.showLoader(fragment.requireContext())
                        } catch ( _: Exception) {
                        }
                    }
                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            11 -> {
                // The favourite result applies to the main job list at selectedJobPosition, which
                // the fragment must set before the request and which is reset to -1 once the
                // result is applied.
                val favouriteResult = value as Resource<FavouriteJob?>
                when (favouriteResult) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val favouriteJob = favouriteResult.data
                        if (favouriteJob != null) {
                            try {
                                // Only the exact string "1" marks the job as a favourite; any
                                // other value, including null, stores "0".
                                if (favouriteJob.is_favourite == "1") {
                                    // The DataX item in the adapter's current list is changed in
                                    // place, so notifyItemChanged below is what redraws the row.
                                    val item: DataX = fragment.jobListAdapter.currentList[fragment.selectedJobPosition]
                                    item.is_favourite = "1"
                                } else {
                                    val item: DataX = fragment.jobListAdapter.currentList[fragment.selectedJobPosition]
                                    item.is_favourite ="0"
                                }
                                // After the row is redrawn, the position is reset to -1, so a
                                // repeated result with no new selection indexes -1, throws, and is
                                // only logged by the catch below.
                                fragment.jobListAdapter.notifyItemChanged(fragment.selectedJobPosition)
                                fragment.selectedJobPosition = -1

                            } catch (ex: Exception) {
                                Log.e("OnH_app", "bindObserver: ${ex.message}")
                            }
                        }
                    }
                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        try {
                            ViewUtils.showLoader(fragment.requireContext())
                        } catch ( _: Exception) {
                        }
                    }
                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            12 -> {
                // Same handling as case 11, but the favourite flag and redraw target the trending
                // list.
                val favouriteResult = value as Resource<FavouriteJob?>
                when (favouriteResult) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val favouriteJob = favouriteResult.data
                        if (favouriteJob != null) {
                            try {
                                if (favouriteJob.is_favourite == "1") {
                                    // The item is changed in place in the trending adapter's
                                    // current list at selectedJobPosition.
                                    val item: DataX = fragment.trendingAdapter.currentList[fragment.selectedJobPosition]
                                    item.is_favourite = "1"
                                } else {
                                    val item: DataX = fragment.trendingAdapter.currentList[fragment.selectedJobPosition]
                                    item.is_favourite ="0"
                                }
                                // Only the changed row is redrawn, then the selection is reset to
                                // -1 as in case 11.
                                fragment.trendingAdapter.notifyItemChanged(fragment.selectedJobPosition)
                                fragment.selectedJobPosition = -1
                            } catch (ex: Exception) {
                                Log.e("OnH_app", "bindObserver: ${ex.message}")
                            }
                        }
                    }
                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        try {
                            ViewUtils.showLoader(fragment.requireContext())
                        } catch ( _: Exception) {
                        }
                    }
                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            13 -> {
                // First page of the main job list: the adapter list is replaced, not appended to,
                // unlike case 14.
                val responseData = value as Resource<JobListResponse?>
                when (responseData) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val jobs = responseData.data
                        if (jobs != null) {
                            // An empty first page leaves the previous adapter list and scroll
                            // listener in place and only reports the empty state.
                            val isEmpty = jobs.data.isEmpty()
                            if (!isEmpty) {
                                fragment.jobListAdapter.submitList(jobs.data)
                                // The pagination scroll listener is registered only when the first
                                // page has items, and once: a later first page replaces it.
                                fragment.binding!!.scrollView.viewTreeObserver?.removeOnScrollChangedListener(fragment.paginationScrollListener)
                                fragment.binding!!.scrollView.viewTreeObserver?.addOnScrollChangedListener(
                                   fragment.paginationScrollListener)
                            }
                            // updateEmptyState gets true only for an empty page; a Success with
                            // null data skips it altogether.
                            fragment.updateEmptyState(isEmpty)
                        }
                    }
                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        try {
                            ViewUtils.showLoader(fragment.requireContext())
                        } catch (_: Exception) {
                        }
                    }
                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            14 -> {
                // Later pages: this case uses the small pb progress bar instead of the global
                // loader, and tracks isLoadingMore.
                val nextPage = value as Resource<JobListResponse?>
                when (nextPage) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val jobs = nextPage.data
                        if (jobs != null) {
                            // The inline progress bar is hidden in every outcome except Loading.
                            fragment.binding!!.pb.visibility = View.GONE
                            // submitList is given a new list built from a copy of the current one
                            // plus the new page, so the adapter compares old and new lists.
                            val currentDataList = fragment.jobListAdapter.currentList.toMutableList()
                            currentDataList.addAll(jobs.data)
                            fragment.jobListAdapter.submitList(currentDataList)
                            // A page of fewer than 10 items ends paging; for example 7 items sets
                            // hasMorePages to false, while exactly 10 leaves it true so another
                            // page may be requested.
                            if (jobs.data.size < 10) {
                                fragment.hasMorePages = false
                            }
                            // isLoadingMore is cleared on Success with data, Error and
                            // Unauthorized, after being set to true on Loading.
                            fragment.isLoadingMore = false
                        }
                    }
                    is Resource.Error<*> -> {
                        // On Error the loading flag is cleared, leaving hasMorePages unchanged.
                        fragment.binding!!.pb.visibility = View.GONE
                        fragment.isLoadingMore = false
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        // Loading shows only the inline bar and marks a page load in progress; the
                        // global loader is not shown here.
                        fragment.binding!!.pb.visibility = View.VISIBLE
                        fragment.isLoadingMore = true
                    }
                    is Resource.Unauthorized<*> -> {
                        fragment.binding!!.pb.visibility = View.GONE
                        fragment.isLoadingMore = false
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            15 -> {
                // Trending jobs fill a separate horizontal list whose visibility depends on
                // whether any items arrived.
                val trendingJobs = value as Resource<JobListResponse?>
                when (trendingJobs) {
                    is Resource.Success<*> -> {
                        ViewUtils.hideLoader()
                        val jobs = trendingJobs.data
                        if (jobs != null) {
                            // A null or empty data list hides the trending section through
                            // updateTrendingVisibility(false).
                            if (!jobs.data.isNullOrEmpty()) {
                                fragment.trendingAdapter.submitList(jobs.data)
                                // Each non-empty Success installs a new PeekingLinearLayoutManager
                                // and reattaches the adapter before the section is shown.
                                fragment.binding!!.rvTrendingJobs.layoutManager =
                                    PeekingLinearLayoutManager(fragment.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                fragment.binding!!.rvTrendingJobs.adapter = fragment.trendingAdapter
                                // setHasFixedSize tells RecyclerView that adapter changes do not
                                // alter the list's own size.
                                fragment.binding!!.rvTrendingJobs.setHasFixedSize(true)
                                fragment.updateTrendingVisibility(true)
                            } else {
                                fragment.updateTrendingVisibility(false)
                            }
                        }
                    }
                    is Resource.Error<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {
                        try {
                            ViewUtils.showLoader(fragment.requireContext())
                        } catch ( _: Exception) {
                        }
                    }
                    is Resource.Unauthorized<*> -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }

            else -> {
                // Any caseIndex outside 0 to 15 lands here and expects profile setting data, which
                // is stored as JSON rather than shown.
                val viewData = value as Resource<ProfileSettingResponse?>
                when (viewData) {
                    is Resource.Success<*> -> {
                        (fragment.activity as MainActivity).dismissSnackbar()
                        // response stays null when data is null, so in that case nothing is
                        // written.
                        var response: Response? = null
                        val settings = viewData.data
                        if (settings != null) {
                            response = settings.response
                        }
                        if (response != null) {
                            // The response is serialized with Gson and saved under
                            // profileSettingKey; apply() writes the change to SharedPreferences
                            // asynchronously.
                            val session = ProfileStore.getInstance()
                            session.prefs.edit()
                                .putString(session.profileSettingKey, Gson().toJson(response)).apply()
                        }
                    }
                    is Resource.Error<*> -> {
                        (fragment.activity as MainActivity).dismissSnackbar()
                    }
                    is Resource.Loading<*> -> {}
                    is Resource.Unauthorized<*> -> {
                        // This branch shows no loader on Loading, but still hides it on
                        // Unauthorized and Retry.
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    is Resource.Retry<*> -> {
                        ViewUtils.hideLoader()
                        // Retry hands navigation to navigateFromSplash with the fragment's
                        // NavController and the shared ProfileStore instance.
                        navigateFromSplash(fragment.findNavController(),
                            ProfileStore.getInstance(), null, 0)
                    }
                }
            }
        }
    }
}
