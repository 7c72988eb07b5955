package app.jobdetail

import com.tech.onh.ui.job.JobViewModel

/**
 * Hands the map straight to the repository; the result is discarded.
 */
suspend fun favouriteTrendingJobCoroutine(jobViewModel: JobViewModel, maps: Map<String, String>) {
    jobViewModel.repository.favouriteTrendingJob(maps)
}
