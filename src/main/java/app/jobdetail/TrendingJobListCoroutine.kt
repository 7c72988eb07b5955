package app.jobdetail

import com.tech.onh.ui.job.JobViewModel

/**
 * Forwards the map to the repository without checking it; result ignored.
 */
suspend fun trendingJobListCoroutine(jobViewModel: JobViewModel, maps: Map<String, String>) {
    jobViewModel.repository.getTendingJobList(maps)
}
