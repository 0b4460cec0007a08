package unnamed

import unnamed.FirebaseInstallations

/**
 * Returns the instance of Firebase Installations for the default app.
 *
 * @return a reference to the installations instance
 */
val AppHolder.installations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()

/**
 * Returns the instance of Firebase Installations for a given app.
 * @param app the application for which you want to get an instance of Firebase Installations.
 * @return the specified instance.
 */
fun AppHolder.getInstallationsForApp(app: x67): FirebaseInstallations = FirebaseInstallations.getInstance(app)
