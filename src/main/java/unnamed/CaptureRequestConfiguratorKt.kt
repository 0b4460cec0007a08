/*
 * Keeps a CaptureRequestListener in a CameraX config under one string key. The builder extension
 * stores it under that key and returns the same builder, and the read extension returns it, or
 * null when it was never set.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.camera.core.f
import androidx.camera.core.impl.Config

val CAPTURE_REQUEST_CONFIGURATOR_KEY: Config.a<CaptureRequestListener> = Config.a.a(
    "camerax.core.appConfig.captureRequestConfigurator",
    CaptureRequestListener::class.java
)

@get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val f.captureRequestConfigurator: CaptureRequestListener?
    get() = config.h(CAPTURE_REQUEST_CONFIGURATOR_KEY, null)

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun f.a.withCaptureRequestConfigurator(captureRequestConfigurator: CaptureRequestListener): f.a = apply {
    e().X(CAPTURE_REQUEST_CONFIGURATOR_KEY, captureRequestConfigurator)
}
