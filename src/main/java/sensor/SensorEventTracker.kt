/*
 * Keeps a lazily created random identifier and lets at most one URL send be queued on the shared
 * executor at a time. Both public methods return early when CrashShield reports this class
 * disabled, and pass any throwable to CrashShield instead of rethrowing it.
 */
package sensor

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import safety.CrashShield
import core.EventExecutor
import tasks.SendRunnable

object SensorEventTracker {
    private var viewIndexer: ViewIndexer? = null
    private var sensorManager: SensorManager? = null
    @Volatile
    private var sendPending: Boolean = false
    private var anonymousId: String? = null

    private val viewIndexingTrigger = ViewIndexingTrigger()
    val enabled = AtomicBoolean(false)
    private val firstLaunch = AtomicBoolean(true)

    @JvmStatic
    fun getAnonymousId(): String? {
        if (CrashShield.isDisabled(SensorEventTracker::class.java)) return null
        return try {
            if (anonymousId == null) {
                // Created on the first call and returned unchanged by every later call.
                anonymousId = UUID.randomUUID().toString()
            }
            anonymousId as String
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, SensorEventTracker::class.java)
            null
        }
    }


    fun enqueueSend(url: String) {
        if (CrashShield.isDisabled(this)) return
        try {
            // Only one send is queued while sendPending is true. Calls made in that window drop
            // their url; the flag clears once the send is done.
            if (!sendPending) {
                sendPending = true
                val sendRunnable = SendRunnable(url)
                // The finally clears the flag even when the runnable throws, so a failed send does
                // not block later ones.
                EventExecutor.getExecutor().execute { try { sendRunnable.run() } finally { sendPending = false } }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }
}
