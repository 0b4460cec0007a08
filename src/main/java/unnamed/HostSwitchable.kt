package unnamed

/** HostFailureListener under the name that DomainBackupInterceptor reads the request tag by. */
typealias HostSwitchable = HostFailureListener
