package unnamed

import android.app.Application

/**
 * Each read calls requireApplication() again; nothing is cached.
 */
val AppViewModel.application: Application
    get() = requireApplication()
