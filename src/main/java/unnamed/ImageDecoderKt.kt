/*
 * Decodes an ImageDecoder.Source into a Bitmap or a Drawable. A TriFunction listener is wrapped as
 * the header callback, so the caller can adjust the decoder before the pixels are decoded.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import java.io.IOException

@m0g(28)
@Throws(IOException::class)
inline fun ImageDecoder.Source.decodeBitmapWithListener(
    listener: TriFunction<ImageDecoder, ImageDecoder.ImageInfo, ImageDecoder.Source, Unit>
): Bitmap {
    // The listener is given the decoder, the image info and the source once the header is read.
    // Any IOException from decoding reaches the caller.
    return ImageDecoder.decodeBitmap(this, ImageDecoder.OnHeaderDecodedListener { decoder, info, source ->
        listener.invoke(decoder, info, source)
    })
}

@m0g(28)
@Throws(IOException::class)
inline fun ImageDecoder.Source.decodeDrawableWithListener(
    listener: TriFunction<ImageDecoder, ImageDecoder.ImageInfo, ImageDecoder.Source, Unit>
) : Drawable {
    return ImageDecoder.decodeDrawable(this, ImageDecoder.OnHeaderDecodedListener { decoder, info, source ->
        listener.invoke(decoder, info, source)
    })
}
