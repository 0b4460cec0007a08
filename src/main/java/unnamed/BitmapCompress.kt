package unnamed

import android.graphics.Bitmap

/**
 * 指定尺寸压缩
 * @param width width/px
 * @param height height/px
 */
fun ConstraintList.compress(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80,
) {
    // The defaults give a 612×816 px JPEG at quality 80.
    addConstraint(ImageCompressor2(width, height, format, quality))
}
