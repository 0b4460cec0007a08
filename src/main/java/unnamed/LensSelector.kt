package unnamed

/** The camera lens to use: CameraX's CameraSelector. */
typealias LensSelector = androidx.camera.core.CameraSelector
