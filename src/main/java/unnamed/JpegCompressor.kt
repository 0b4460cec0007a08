/*
 * Re-encodes an image at a lower quality on each compress call, lowering quality with the attempt
 * count down to a floor. attemptCount belongs to the instance and is never reset, so later files
 * continue from the earlier count. needsCompression returns true once the file is at most
 * maxFileSize or the attempt limit is reached.
 */
package unnamed

import java.io.File

/**
 * 画像ファイルを段階的に圧縮するクラス
 *
 * ファイルサイズが上限以下になるか、試行回数が上限に達するまで品質を下げて再圧縮する
 *
 * @param maxFileSize 圧縮後出力するファイルの最大容量(byte)
 * @param stepSize 1回の試行ごとに品質を何%ずつ下げるかの設定値
 * @param maxIteration 圧縮を上限何回まで試すかの設定値
 * @param minQuality 最低品質設定(0-100の間で指定)
 */
internal class JpegCompressor(
    private val maxFileSize: Long,
    private val stepSize: Int = 10,
    private val maxIteration: Int = 10,
    private val minQuality: Int = 10
) : ImageCompressor {
    private var attemptCount = 0
    override fun needsCompression(imageFile: File): Boolean {
        return imageFile.length() <= maxFileSize || attemptCount >= maxIteration
    }

    override fun compress(imageFile: File): File {
        attemptCount++
        // 試行回数に応じて品質を下げる
        val calculatedQuality = 100 - attemptCount * stepSize
        // minQuality を下限値に設定
        val quality = if (calculatedQuality < minQuality) minQuality else calculatedQuality
        // With the defaults, the first call uses 90, the ninth 10, and the tenth computes 0, which
        // is raised to 10.
        return compressToFile(imageFile, decodeRotatedBitmap(imageFile), quality = quality)
    }
}
