package app.routes

import com.tech.onh.R

/** The graph's global destinations (what Safe Args would generate): a 401 sends the user back to the first screen. */
object GlobalDirections {
    /**
     * Returns the first screen's destination id, which is passed to navigate().
     */
    fun retryDestination() = R.id.firstScreenFragment
}
