package unnamed

import com.google.firebase.installations.FirebaseInstallations

/**
 * Returns the [FirebaseInstallations] having default [FirebaseApp].
 *
 * @return A [FirebaseInstallations] instance.
 */
public val Firebase.installations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()

/**
 * Returns the [FirebaseInstallations] for the given [FirebaseApp].
 *
 * @param app a [FirebaseApp].
 * @return A [FirebaseInstallations] instance.
 */
public fun Firebase.installations(app: FirebaseApp): FirebaseInstallations =
    FirebaseInstallations.getInstance(app)
