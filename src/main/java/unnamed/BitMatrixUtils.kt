package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Draws QR codes (zxing) into bitmaps. */
object BitMatrixUtils {

    /**
     * Encodes [content] as a width x height QR code, black on white. A null content or an
     * encoding failure throws.
     */
    @JvmStatic
    fun WriteBitMatrix(content: String?, width: Int, height: Int, hints: Map<EncodeHintType, Any>?): Bitmap {
        val matrix = QRCodeWriter().encode(requireNotNull(content), BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
