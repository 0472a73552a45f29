package http

/**
 * Application protocols offered over ALPN, each with its protocol id.
 */
enum class Protocol(val id: String) {
    /**
     * The id strings are the ALPN identifiers, not the enum names.
     */
    HTTP_1_1("http/1.1"),
    HTTP_2("h2"),
}
