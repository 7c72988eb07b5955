/*
 * Wraps one repository call as a suspend function value. Invoking it with any CoroutineScope calls
 * markNotificationRead on the view model's repository with the stored request parameters; the
 * scope itself is not used.
 */
package fb

import com.tech.onh.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body NotificationClickHandler launches: marks one notification read.
 */
class MarkNotificationReadAction(
    private val model: NotificationViewModel,
    private val params: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.markNotificationRead(params)
    }
}
