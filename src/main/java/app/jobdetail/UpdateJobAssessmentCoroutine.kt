package app.jobdetail

import com.tech.onh.ui.job.JobViewModel

/**
 * Sends the map to the repository as is; the response is dropped.
 */
suspend fun updateJobAssessmentCoroutine(jobViewModel: JobViewModel, maps: Map<String, String>) {
    jobViewModel.repository.updateJobAssessment(maps)
}
