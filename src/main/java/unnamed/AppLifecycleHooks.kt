/*
 * Declares empty top-level hook functions for app start, stop, login, logout, resume and pause,
 * each marked with VersionedAnnotation.
 */
@file:JvmName("AppLifecycleHooks")

package unnamed

@VersionedAnnotation
fun AppStart() = Unit

@VersionedAnnotation
fun AppStop() = Unit

@VersionedAnnotation
fun Login() = Unit

@VersionedAnnotation
fun Logout() = Unit

@VersionedAnnotation
fun onResume() = Unit

@VersionedAnnotation
fun onPause() = Unit
