/*
 * Handles clicks on the job detail sheet, with the constructor position choosing the action: 0
 * applies, 1 shares, 2 toggles favourite, 3 calls and any other value opens WhatsApp. Applying
 * passes gates in a fixed order: saved basic details, ineligibility reasons, the assessment block,
 * then screening questions, and only then sends the apply request through the view model.
 */
package app.jobdetail

import android.content.Intent
import android.view.View
import app.ui.helper.ProfileStore
import app.ui.helper.showIneligibleJobAlert
import app.ui.helper.showJobStatusDialog
import com.tech.onh.R

class JobDetailClickListener(private val fragment: JobDetailBottomSheet, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                val appData = ProfileStore.getInstance()
                // Basic details have to be filled in before a job can be applied to
                if (appData.prefs.getBoolean(appData.basicDetailsKey, false)) {
                    // Ineligibility reasons are checked first, so they take precedence over the
                    // assessment block and the questions.
                    if (fragment.jobDetail.ineligible_block_reasons.isNotEmpty()) {
                        showIneligibleJobAlert(
                            fragment.requireContext(),
                            fragment.jobDetail.ineligible_block_reasons,
                            applyAction = ApplyAnywayAction(fragment),
                            exploreAction = RetryJobAction(fragment)
                        )
                    } else if (fragment.jobDetail.assessment_block) {
                        showJobStatusDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.text_nooo),
                            fragment.getString(R.string.text_assessment_failed_reason),
                            R.drawable.facepalm,
                            RetryAssessmentAction(fragment)
                        )
                    } else if (!fragment.jobDetail.is_questions.isNullOrEmpty() && fragment.jobDetail.is_questions == "1" && !fragment.jobDetail.questions.isNullOrEmpty()) {
                        // Questions appear only when is_questions is exactly "1" and the questions
                        // are non-empty; the submission is handled by SubmitAssessmentAction.
                        fragment.showQuestionsDialog(fragment.jobDetail.questions, SubmitAssessmentAction(fragment))
                    } else {
                        // Swap the apply label for the sending indicator so progress shows while
                        // applyToJob runs.
                        fragment.binding.tvApply.visibility = View.INVISIBLE
                        fragment.binding.ivSending.visibility = View.VISIBLE

                        fragment.getJobViewModel().applyToJob(fragment.jobIdArgs())
                    }
                } else {
                    // Without saved basic details the basic info form opens instead, on the parent
                    // fragment's manager, so this sheet must be hosted inside another fragment.
                    JobApplyBasicInfoFragment().show(fragment.parentFragment?.fragmentManager!!, "BasicDetails")
                }
            }
            1 -> {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                // shareText goes out as plain text to any app handling ACTION_SEND, started
                // directly without a chooser.
                share.putExtra(Intent.EXTRA_TEXT, fragment.shareText)
                share.type = "text/plain"
                fragment.startActivity(share)
            }
            2 -> {
                val hashMap = hashMapOf<String, String>()
                hashMap["job_id"] = fragment.jobDetail.id
                // A favourite job is cleared, any other is marked.
                hashMap["is_favourite"] = if (fragment.jobDetail.is_favourite == "1") "0" else "1"
                // For example, is_favourite "1" posts "0", while "0" or any other value posts "1",
                // together with the job id.
                fragment.getJobViewModel().favouriteJob(hashMap)
            }

            3 -> {
                fragment.onCallClicked()
            }
            else -> {
                fragment.openWhatsApp()
            }
        }
    }
}
