package com.simplemobiletools.camera.models

/** How photos are taken: as fast as possible, or at the best quality (CameraX's capture modes). Kept by ordinal. */
enum class CaptureMode {
    MINIMIZE_LATENCY,
    MAXIMIZE_QUALITY,
}
