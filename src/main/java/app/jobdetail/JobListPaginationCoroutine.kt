package app.jobdetail

import com.tech.onh.ui.job.JobViewModel

/**
 * Passes the query map unchanged to the repository; nothing is returned.
 */
suspend fun jobListPaginationCoroutine(jobViewModel: JobViewModel, maps: Map<String, String>) {
    jobViewModel.repository.getJobListPaginated(maps)
}
