package unnamed

/** The authenticator's log (AldabexAuthenticator.AUTH_LOG): lines go to FtrLogger under this tag. */
class AuthLogger(val tag: String = "FTRMobileAuthenticator")
