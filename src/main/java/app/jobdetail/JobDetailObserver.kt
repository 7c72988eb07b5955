/*
 * Binds the results of the job detail bottom sheet's requests to its views and popups. Each
 * instance handles one stream, picked by the constructor's branch number: 0 loads the job detail,
 * 1 follows an application, 2 follows an assessment, 3 follows a favourite toggle, and any other
 * number takes a profile Response and reloads. Branches 0 to 3 cast the value to Resource and
 * react to Success, Error, Loading and Unauthorized. Branch 0 stores the loaded job in
 * fragment.jobDetail, and branches 1 and 3 read or change that stored job, so they rely on a
 * detail load having succeeded first.
 */
package app.jobdetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import app.errors.DialogDismissListener
import app.ui.helper.ActionClickListener
import app.ui.helper.Resource
import app.ui.helper.showJobStatusDialog
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.tech.onh.MainActivity
import com.tech.onh.R
import com.tech.onh.model.jobs.AssessmentResponse
import com.tech.onh.model.jobs.FavouriteJob
import com.tech.onh.model.jobs.JobDetail
import com.tech.onh.model.profile.Response

// branch selects which of the fragment's streams this observer handles
class JobDetailObserver(private val fragment: JobDetailBottomSheet,private val branch: Int) : Observer<Any> {

    /**
     * Each branch casts value to the type it expects, so an instance must be attached only to a
     * stream of that type, or the cast throws.
     */
    override fun onChanged(value: Any) {
        when (branch) {
            0 -> {
                val binding = fragment.binding
                val resource = value as Resource<*>
                when (resource) {
                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        // A Success with null data hides the loader but binds nothing, so every
                        // view keeps what it showed before.
                        resource.data?.let { jobDetail ->
                            jobDetail as JobDetail
                            // The job is stored before binding because the calling time text below
                            // reads its times back from fragment.jobDetail.
                            fragment.jobDetail = jobDetail.data
                            binding.tvJobTitle.text = jobDetail.data.job_title
                            binding.tvCompanyName.text = jobDetail.data.company_name
                            binding.tvSalary.text = jobDetail.data.salary
                            binding.tvCity.text = jobDetail.data.city
                            binding.tvJobType.text = jobDetail.data.job_type
                            binding.tvJobShift.text = jobDetail.data.job_shift

                            binding.tvDescription.text = jobDetail.data.description
                            binding.tvEducation.text = jobDetail.data.education
                            binding.tvExperience.text = jobDetail.data.experience
                            // Area and city are joined with a comma, so area "North" and city
                            // "Pune" show as "North, Pune".
                            binding.tvArea.text = jobDetail.data.area + ", " + jobDetail.data.city
                            binding.tvGender.text = jobDetail.data.gender
                            // A null language is shown as empty text.
                            binding.tvLanguage.text = jobDetail.data.language ?:""
                            binding.tvTotalPositions.text = jobDetail.data.total_positions
                            binding.tvWorkingDays.text = jobDetail.data.working_days
                            binding.tvContactPerson.text = jobDetail.data.contact_person_name
                            binding.tvCompany.text = jobDetail.data.company_name
                            binding.tvCompanyDescription.text = jobDetail.data.company_description
                            // The night icon is chosen only when job_shift equals "Night" ignoring
                            // case, so "night" also matches, while "Day" or any other text gets
                            // the day icon. context!! throws if the sheet is no longer attached.
                            binding.ivShift.setImageDrawable(
                                fragment.context!!.getDrawable(
                                    if (jobDetail.data.job_shift
                                            .equals("Night", true)
                                    ) R.drawable.ic_shift_night
                                    else R.drawable.ic_shift_day
                                )
                            )
                            // When the flag is null or empty, neither calling time view is touched
                            // and both keep their earlier visibility.
                            if(!jobDetail.data.is_receive_candidate_call.isNullOrEmpty()){
                                // Only the exact text "0" hides the calling time row, and any
                                // other non-empty value shows it.
                                if (jobDetail.data.is_receive_candidate_call.equals("0")) {
                                    binding.ivCallingTime.visibility = View.GONE
                                    binding.llCallingTime.visibility = View.GONE
                                } else {
                                    binding.ivCallingTime.visibility = View.VISIBLE
                                    binding.llCallingTime.visibility = View.VISIBLE
                                    // Both ends of the window are needed, so a missing start or
                                    // end gives "NA" rather than a half-filled message.
                                    if (jobDetail.data.calling_time_start.isNullOrEmpty() || jobDetail.data.calling_time_end.isNullOrEmpty()) {
                                        binding.tvCallingTime.text = "NA"
                                    } else {
                                        // The start and end times are formatted into the
                                        // text_calling_time_message string resource.
                                        binding.tvCallingTime.text = String.format(fragment.context!!.resources!!.getString(R.string.text_calling_time_message),fragment.jobDetail.calling_time_start,fragment.jobDetail.calling_time_end)
                                    }
                                }
                            }

                            fragment.jobLink = jobDetail.data.link
                            // Only the exact string "1" counts as saved, and null or any other
                            // value shows the unsaved icon.
                            if (jobDetail.data.is_favourite.equals("1")) {
                                fragment.updateSaveIcon(true)
                            } else {
                                fragment.updateSaveIcon(false)
                            }

                            // With no logo URL nothing is loaded, and ivCompanyLogo keeps whatever
                            // image it already had.
                            if (!jobDetail.data.company_logo.isNullOrEmpty()) {
                                Glide.with(binding.root.context).load(jobDetail.data.company_logo)
                                    .into(binding.ivCompanyLogo)
                            }

                            // A non-empty list is handed to the adapter and the whole list is
                            // redrawn, while a null or empty list hides both the heading and the
                            // list.
                            if (!jobDetail.data.assets_required.isNullOrEmpty()) {
                                fragment.assetRequiredAdapter.apply {
                                    requirements = jobDetail.data.assets_required
                                    notifyDataSetChanged()
                                }
                            } else {
                                binding.tvRequirements.visibility = View.GONE
                                binding.rvRequirements.visibility = View.GONE

                            }
                            // An applied job shows the Applied label instead of Apply, and
                            // receive_response picks the contact cards: 1 shows call only, 2 shows
                            // WhatsApp only, 3 shows both, and any other value shows neither.
                            if (jobDetail.data.is_applied == 1) {
                                binding.tvApplied.visibility = View.VISIBLE
                                binding.tvApply.visibility = View.GONE
                                when (jobDetail.data.receive_response) {
                                    1 -> {
                                        binding.cardCall.visibility = View.VISIBLE
                                        binding.cardWhatsApp.visibility = View.GONE
                                    }
                                    2 -> {
                                        binding.cardCall.visibility = View.GONE
                                        binding.cardWhatsApp.visibility = View.VISIBLE
                                    }
                                    3 -> {
                                        binding.cardCall.visibility = View.VISIBLE
                                        binding.cardWhatsApp.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        binding.cardCall.visibility = View.GONE
                                        binding.cardWhatsApp.visibility = View.GONE
                                    }
                                }
                            }else{
                                binding.cardCall.visibility = View.GONE
                                binding.cardWhatsApp.visibility = View.GONE
                                binding.tvApplied.visibility = View.GONE
                                // A job the user has not applied to offers Apply only when
                                // job_status is 2, and otherwise Apply becomes INVISIBLE, which
                                // keeps its space in the layout.
                                if (jobDetail.data.job_status != 2) {
                                    binding.tvApply.visibility = View.INVISIBLE
                                } else {
                                    binding.tvApply.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    is Resource.Error -> {
                        // A failed load hides the loader but shows the user no message.
                        ViewUtils.hideLoader()
                    }
                    is Resource.Loading -> {

                        // requireContext throws if the sheet is not attached when loading starts.
                        ViewUtils.showLoader(fragment.requireContext())
                    }
                    is Resource.Unauthorized -> {
                        // Unauthorized is answered with the activity's no-internet snackbar, and
                        // the activity must be a MainActivity or the cast throws.
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            // Branch 1 handles the outcome of applying to the job.
            1 -> {
                val binding = fragment.binding
                val resource = value as Resource<*>
                when (resource) {
                    is Resource.Success -> {
                        binding.tvApply.visibility = View.INVISIBLE
                        binding.ivSending.visibility = View.GONE
                        // A reload of the job detail is requested so that the applied state is
                        // drawn again through branch 0.
                        fragment.loadJobDetail()
                        val context = fragment.requireContext()
                        // receive_response comes from the job stored by the last branch 0 success,
                        // so the popup follows the job as it was loaded before this application.
                        val receiveResponse = fragment.jobDetail.receive_response
                        val callAction = CallAction(fragment)
                        val whatsAppAction = WhatsAppAction(fragment)
                        // Success popup; the contact cards offered depend on how the employer takes responses
                        val dialog = Dialog(context, R.style.Theme_Dialog)
                        // The title feature is requested before setContentView, because Android
                        // allows window features only before content is added.
                        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Back presses and outside taps cannot close the popup, so in this code
                        // only the close icon dismisses it.
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.custon_job_application_success_popup)
                        val cardCall: CardView = dialog.findViewById(R.id.cardCall)
                        val cardWhatsApp: CardView = dialog.findViewById(R.id.cardWhatsApp)
                        val ivClose: ImageView = dialog.findViewById(R.id.iv_close)
                        // The same receive_response rule as the detail view decides which cards
                        // are green and clickable: 1 enables call, 2 enables WhatsApp and 3
                        // enables both. A card left grey gets no click listener. Each enabled card
                        // gets its own number, 0 to 3, passed to ActionClickListener.
                        when (receiveResponse) {
                            1 -> {
                                cardCall.setCardBackgroundColor(context.getColor(R.color.new_green))
                                cardWhatsApp.setCardBackgroundColor(context.getColor(R.color.border_stroke_color))
                                cardCall.setOnClickListener(ActionClickListener(callAction, 0))
                            }
                            2 -> {
                                cardCall.setCardBackgroundColor(context.getColor(R.color.border_stroke_color))
                                cardWhatsApp.setCardBackgroundColor(context.getColor(R.color.new_green))
                                cardWhatsApp.setOnClickListener(ActionClickListener(whatsAppAction, 1))
                            }
                            3 -> {
                                cardCall.setCardBackgroundColor(context.getColor(R.color.new_green))
                                cardWhatsApp.setCardBackgroundColor(context.getColor(R.color.new_green))
                                cardCall.setOnClickListener(ActionClickListener(callAction, 2))
                                cardWhatsApp.setOnClickListener(ActionClickListener(whatsAppAction, 3))
                            }
                            else -> {
                                // For any other value both cards are hidden, and the popup offers
                                // only the close icon.
                                cardCall.visibility = View.GONE
                                cardWhatsApp.visibility = View.GONE
                            }
                        }
                        ivClose.setOnClickListener(DialogDismissListener(dialog))
                        dialog.show()
                    }
                    is Resource.Error -> {
                        // Errors here show only a toast with the resource message and leave the
                        // Apply button as it was.
                        Toast.makeText(fragment.requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                    }
                    is Resource.Loading -> {
                        binding.ivSending.animate()
                    }
                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            // Branch 2 handles the result of an assessment submission.
            2 -> {
                val resource = value as Resource<*>
                when (resource) {
                    is Resource.Success -> {
                        ViewUtils.hideLoader()
                        Log.d("OnH_app", "bindObserver: ${resource.data}")
                        // If any value in extraParams is "0", the failure dialog is shown whatever
                        // the server answered, with a ReloadJobAction attached.
                        if(fragment.extraParams.containsValue("0")) {
                            showJobStatusDialog(
                                fragment.requireContext(),
                                fragment.getString(R.string.text_nooo),
                                fragment.getString(R.string.text_assessment_failed_reason),
                                R.drawable.facepalm,
                                ReloadJobAction(fragment)
                            )
                        }else if (resource.data != null && (resource.data as AssessmentResponse).status == 1) {
                            // Server status 1 counts as success: its message is shown and the job
                            // detail is fetched again through the view model for the same job id.
                            Toast.makeText(
                                fragment.requireContext(),
                                (resource.data as AssessmentResponse).message,
                                Toast.LENGTH_SHORT
                            ).show()
                            fragment.getJobViewModel().getJobDetails(fragment.jobIdArgs())
                        } else {
                            // Any other status, or null data, shows the server message, which is
                            // null when there is no data.
                            Toast.makeText(
                                fragment.requireContext(),
                                (resource.data as AssessmentResponse?)?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is Resource.Error -> {
                        ViewUtils.hideLoader()
                        Toast.makeText(
                            fragment.requireContext(),
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is Resource.Loading -> {
                        // fragment.context is passed here, which can be null, where the other
                        // branches use requireContext.
                        ViewUtils.showLoader(fragment.context)
                    }
                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            // Branch 3 handles the result of saving or unsaving the job.
            3 -> {
                val resource = value as Resource<*>
                when (resource) {
                    is Resource.Success -> {
                        // The job keeps the state the server answered, so the next tap toggles it.
                        (resource.data as FavouriteJob?)?.let { fragment.jobDetail.is_favourite = it.is_favourite }
                        // The nullable equals gives false when data or is_favourite is null, so in
                        // that case the icon shows as unsaved, even though the stored job is left
                        // unchanged.
                        if ((resource.data as FavouriteJob?)?.is_favourite.equals("1")) {
                            fragment.updateSaveIcon(true)
                        } else {
                            fragment.updateSaveIcon(false)
                        }
                    }
                    is Resource.Error -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is Resource.Loading -> {
                        // Loading only calls animate on the sending image, and the shared loader
                        // is not shown.
                        fragment.binding.ivSending.animate()
                    }
                    is Resource.Unauthorized -> {
                        ViewUtils.hideLoader()
                        (fragment.activity as MainActivity).showNoInternetSnackbar()
                    }
                    else -> {}
                }
            }
            else -> {
                // The Response is only cast, and its content is not used, and the detail is
                // reloaded whenever this stream emits.
                val resource = value as Response
                fragment.loadJobDetail()
            }
        }
    }

}
