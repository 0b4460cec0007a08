package unnamed

/** A social sign-in that SocialSignInHandler starts and hands activity results to: the same thing as ActivityResultHandler. */
typealias SocialSignIn = ActivityResultHandler
