package util

/**
 * Names the distribution channel the app was built for, as analytics reports it.
 */
enum class ChannelProvider {
    Instance;

    /**
     * The same constant comes back on every call; no build data is read.
     */
    fun channel(): String = "official"
}
