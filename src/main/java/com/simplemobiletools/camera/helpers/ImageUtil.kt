package com.simplemobiletools.camera.helpers

import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil as CameraImageUtil

/** The JPEG bytes of a captured image: a JPEG capture as the camera gives it, any other frame encoded at full quality. */
object ImageUtil {

    @JvmStatic
    fun toJpegBytes(image: ImageProxy): ByteArray =
        if (CameraImageUtil.isJpegFormats(image.format)) {
            CameraImageUtil.jpegImageToJpegByteArray(image)
        } else {
            CameraImageUtil.yuvImageToJpegByteArray(image, image.cropRect, 100, 0)
        }
}
