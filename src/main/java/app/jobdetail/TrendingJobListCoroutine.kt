/*
 * Wraps one repository call as a suspend lambda on a CoroutineScope, passing the stored request
 * map to getTrendingJobList and discarding any result.
 */
package app.jobdetail

import com.tech.onh.ui.job.JobViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TrendingJobListCoroutine(private val jobViewModel: JobViewModel, private val maps: Map<String, String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        jobViewModel.repository.getTrendingJobList(maps)
    }
}
