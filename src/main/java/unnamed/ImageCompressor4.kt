package unnamed

import java.io.File

/**
 * compress returns the resulting file, so callers should use the returned File rather than the
 * input.
 */
interface ImageCompressor4 {
    /**
     * 判断给定的图片文件是否需要进行压缩。
     * @param imageFile 待检查的图片文件。
     * @return 如果需要压缩，返回true；否则返回false。
     */
      fun needsCompression(imageFile: File): Boolean

    /**
     * 对给定的图片文件进行压缩，并返回压缩后的文件。
     * @param imageFile 待压缩的图片文件。
     * @return 压缩后的图片文件。
     */
      fun compress(imageFile: File): File
}
