package com.simplemobiletools.camera.models

import unnamed.R
import unnamed.ResolutionOption

/** The video qualities the camera records in (CameraX's UHD, FHD, HD, SD), largest first. */
enum class VideoQuality(val width: Int, val height: Int) {
    UHD(3840, 2160),
    FHD(1920, 1080),
    HD(1280, 720),
    SD(720, 480);

    val pixels: Int get() = width * height

    fun toResolutionOption(): ResolutionOption = when (this) {
        UHD -> ResolutionOption(R.id.video_uhd, R.drawable.ic_video_uhd)
        FHD -> ResolutionOption(R.id.video_fhd, R.drawable.ic_video_fhd)
        HD -> ResolutionOption(R.id.video_hd, R.drawable.ic_video_hd)
        SD -> ResolutionOption(R.id.video_sd, R.drawable.ic_video_sd)
    }
}
