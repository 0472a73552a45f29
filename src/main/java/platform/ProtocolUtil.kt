package platform

import http.Protocol

object ProtocolUtil {
    /**
     * Duplicates are kept, and an empty list gives an empty list.
     */
    object ProtocolNames {
        /** The protocols' ALPN ids, in list order. */
        fun toNames(protocols: List<Protocol>): List<String> = protocols.map { it.id }
    }
}
