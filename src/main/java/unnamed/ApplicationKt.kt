package unnamed

import android.app.Application

/**
 * Each read calls getApplication() again; nothing is cached.
 */
val AppViewModel.application: Application
    get() = getApplication()

/** A view model that holds the application: ApplicationViewModel. */
typealias AppViewModel = ApplicationViewModel
