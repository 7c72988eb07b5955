package app.ui.helper

/**
 * State of one request as the observers see it: Retry is posted on 401, Unauthorized when the
 * host can't be reached (the UI shows "no internet" for it).
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    /**
     * Loading, Retry and Unauthorized carry neither data nor message.
     */
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String?, data: T? = null) : Resource<T>(data, message)
    class Loading<T> : Resource<T>()
    class Retry<T> : Resource<T>()
    class Unauthorized<T> : Resource<T>()
}
