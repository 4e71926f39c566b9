package config

/** The domains a setting applies to (the biometric lock's whiteListDomains). */
object DomainWhitelist {
    /** No domains. */
    @JvmField val EMPTY: List<String> = emptyList()
}
