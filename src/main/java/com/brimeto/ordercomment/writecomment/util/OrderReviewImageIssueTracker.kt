/*
 * Computes an image-quality signature for order-review photos and reports it as tracking events.
 * collectDst runs on the main scope and loads each successfully uploaded file's signature on the
 * IO dispatcher through loadSignature. It stores the result in a caller-owned cache keyed by local
 * path. reportPicDiagnose later reads that cache by each photo's localPath and logs one JSON event
 * per qualifying SKU. loadSignature decodes the file down to a 128×128 grid and hands the pixels
 * to buildSignature, which derives color, luma and edge statistics and calls computeQualityMetrics
 * for percentile, Lab, surface-fit, Laplacian and DCT measures; the grid helpers (DCT, hash,
 * Laplacian, surface fit) assume a SAMPLE_SIZE × SAMPLE_SIZE row-major input.
 */
package com.brimeto.ordercomment.writecomment.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.ordercomment.writecomment.model.CommentDraft
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityAware
import unnamed.AppContextHolder2
import unnamed.GradFit
import unnamed.InvalidContentMetrics
import unnamed.Resource
import unnamed.UploadTask

/**
 * 订单评价图片特征：解码并降采样后计算颜色/亮度/边缘统计与异常类型
 * （black / white / solid / gradient / highly_blurred），数值 round 到固定小数位后埋点上报。
 */
object OrderReviewImageIssueTracker {

    /**
     * Event name that reportPicDiagnose passes to EventCenter.logEvent.
     */
    const val TRACKING_EVENT_KEY = "order_review_image_issue_tracking"

    /** 降采样边长（像素）。 */
    const val SAMPLE_SIZE = 128
    /** 8×8 平均哈希网格 */
    const val GRID_SIZE = 8
    /**
     * In buildSignature this bounds mean luma (0..255 scale) for is_black.
     */
    const val LUMA_STD_LIMIT = 12.0
    /**
     * In buildSignature this bounds luma standard deviation for is_black.
     */
    const val LAB_L_STD_LIMIT = 10.0
    /**
     * Bounds the largest per-channel RGB standard deviation for is_monochrome.
     */
    const val CHROMA_STD_LIMIT = 12.0
    /**
     * Bounds the mean neighbor luma difference for is_smooth.
     */
    const val EDGE_MEAN_LIMIT = 4.0
    /**
     * Serves two roles: the linear-RGB p95 ceiling for the black issue, and the contrast
     * (lumStd/255) floor or ceiling in the solid and blur rules.
     */
    const val DARK_RATIO_LIMIT = 0.05
    /**
     * Serves both as the upper percentile fraction and as the linear-RGB p5 floor for the white
     * issue.
     */
    const val UNIFORM_PERCENTILE = 0.95
    /**
     * The thresholds from here down feed the isColorFlat, isGradient and isBlurred expressions in
     * computeQualityMetrics, and a name does not always describe its role there
     * (BLUR_SATURATION_LIMIT, for one, bounds contrast), so trace each use before changing a
     * value.
     */
    const val HUE_SPREAD_LIMIT = 5.0
    const val LAB_SPREAD_LIMIT = 12.0
    const val DISTINCT_COLORS_SOLID = 60
    const val LUMA_DARK_LIMIT = 40.0
    const val EDGE_DARK_LIMIT = 0.8
    const val DARK_TAIL_LIMIT = 0.03
    const val HUE_SPREAD_SOLID = 6.5
    const val LAB_SPREAD_SOLID = 14.0
    const val DISTINCT_COLORS_FLAT = 85
    const val EDGE_FLAT_LIMIT = 1.2
    const val SATURATION_FLAT = 0.15
    const val GRADIENT_SIMILARITY = 0.9
    const val GRADIENT_SPREAD_LIMIT = 3.0
    const val BLUR_TAIL_LIMIT = 0.05
    const val BLUR_RATIO_MID = 0.05
    const val BLUR_VARIANCE_LIMIT = 20.0
    const val BLUR_RATIO_STRICT = 0.001
    const val SATURATION_LOW = 0.04
    const val BLUR_SATURATION_LIMIT = 0.2
    const val BLUR_RATIO_LOOSE = 0.003
    const val EDGE_LIMIT_LOOSE = 1.8
    const val DISTINCT_COLORS_LOOSE = 90

    /** DCT 余弦基表 basis[k][i] = cos(PI * (i+0.5) * k / size)，懒加载只算一次。 */
    val DCT_BASIS_LAZY = lazy {
        // Row k holds the cosine for frequency k at every sample i, and row 0 is all ones, so the
        // unnormalized DC term equals the plain sum. The table holds 128×128 doubles (128 KB) and,
        // as a default Kotlin lazy, is built once under synchronization even when first touched
        // from several IO threads.
        val size = SAMPLE_SIZE
        val coeff = PI / size
        Array(size) { k ->
            DoubleArray(size) { i -> cos(coeff * (i + 0.5) * k) }
        }
    }
    /**
     * The first call builds the table; dctRow calls this for every row, so only the first call
     * pays that cost.
     */
    fun getDctBasis(): Array<DoubleArray> = DCT_BASIS_LAZY.value

    /**
     * Deduplication relies on started: a path is added before work and removed only when loading
     * throws, so a cached or in-flight path is skipped by later calls that share the set. Null
     * files, non-SUCCESS results, a missing statusRes or a blank absoluteUrl are skipped without
     * touching started. The signature is read from the images folder under the app cache directory
     * by file name only, while the cache key is the original file path, which reportPicDiagnose
     * matches through localPath.
     */
    fun collectDst(
        map: Map<File?, Resource<UploadTask>>,
        started: MutableSet<String>,
        cache: ConcurrentHashMap<String, OrderReviewImageSignature>,
        onCached: (String) -> Unit = {},
    ) {
        // Runs on the main dispatcher; only the loading step moves to IO, so cache writes, started
        // changes and onCached calls happen back on the main thread.
        MainScope().launch {
            try {
                for ((file, res) in map) {
                    if (file == null || res.status != Status.SUCCESS) continue
                    val result = res.data?.statusRes ?: continue
                    val absoluteUrl = result.absoluteUrl
                    if (absoluteUrl.isNullOrBlank()) continue
                    val path = file.path
                    // add returns false when the path is already present, which skips files
                    // handled by an earlier call.
                    if (!started.add(path)) continue
                    val fileName = file.name
                    try {
                        // loadSignature returns a partial signature instead of throwing, so an
                        // unreadable image is still cached with whatever fields it managed to
                        // fill.
                        val sig = withContext(Dispatchers.IO) {
                            loadSignature(File(File(AppContextHolder2.instance.context.cacheDir, "images"), fileName).path)
                        }
                        cache[path] = sig
                        // A throwing callback is only logged, so the cached entry and the started
                        // mark stay in place.
                        try {
                            onCached(path)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // 计算失败时允许下次重新计算
                        started.remove(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 图片特征数据埋点。
     *
     * 门控：仅 hasSecondarySelection() 为真的 SKU 才上报事件；上报 [dstCache] 当前快照。
     */
    fun reportPicDiagnose(
        orderId: String,
        reviewSkuInfoList: List<CommentDraft>,
        dstCache: ConcurrentHashMap<String, OrderReviewImageSignature>,
        pageUrl: String,
    ) {
        MainScope().launch {
            try {
                // Each SKU runs in its own try, so one failing draft does not stop events for the
                // rest.
                reviewSkuInfoList.forEach { skuInfo ->
                    try {
                        if (skuInfo.hasSecondarySelection) {
                            val snaps = ArrayList<OrderReviewImageSnap>()
                            // sortIndex counts only photos with a non-blank url, so a skipped
                            // blank photo leaves no gap; a photo whose signature is not cached yet
                            // is reported with a default OrderReviewImageSignature.
                            skuInfo.photos.filter { it.url.isNotBlank() }.forEachIndexed { sortIndex, item ->
                                snaps += OrderReviewImageSnap(
                                    orderId, skuInfo.sku.skuId, item.url, sortIndex,
                                    dstCache[item.localPath] ?: OrderReviewImageSignature(),
                                )
                            }
                            if (snaps.isNotEmpty()) {
                                // Serialization runs on IO; logging resumes on the main thread
                                // with an ActivityAware whose only override supplies the page URL.
                                val arrJson = withContext(Dispatchers.IO) {
                                    GsonHolder.getGson().toJson(snaps)
                                }
                                EventCenter.getInstance()
                                    .logEvent(
                                        object : ActivityAware {
                                            override fun getPageUrl() = pageUrl
                                        },
                                        TRACKING_EVENT_KEY, arrJson
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Expects linear RGB in 0..1 as produced by srgbToLinear, applies the sRGB-to-XYZ matrix and
     * divides by the D65 white point. Example: (1,1,1) gives ratios of 1 on every axis, so L=100
     * and a=b=0; (0,0,0) gives f=4/29 on every axis, so L=0.
     */
    fun rgbToLab(r: Double, g: Double, b: Double): DoubleArray {
        val rx = r
        val gy = g
        val bz = b
        val fx = labPivot((0.4124564 * rx + 0.3575761 * gy + 0.1804375 * bz) / 0.95047)
        val fy = labPivot((0.2126729 * rx + 0.7151522 * gy + 0.0721750 * bz) / 1.00000)
        val fz = labPivot((0.0193339 * rx + 0.1191920 * gy + 0.9503041 * bz) / 1.08883)
        val l = 116.0 * fy - 16.0
        val a = 500.0 * (fx - fy)
        val bAxis = 200.0 * (fy - fz)
        return doubleArrayOf(l, a, bAxis)
    }


    /** CIELAB 的 f(t) 非线性压缩函数（分段）。 */
    fun labPivot(t: Double): Double {
        // 0.008856 and 7.787 are the standard CIELAB cut-off and slope; both branches give about
        // 0.2069 at the cut-off, so f stays continuous.
        return if (t > 0.008856) {
            t.pow(1.0 / 3.0)
        } else {
            t * 7.787037037037037 + 4.0 / 29.0
        }
    }

    /** 二维 DCT-II，输入 [size*size]、输出同形。先按行再按列做 1D DCT。 */
    fun dct2d(input: DoubleArray): DoubleArray {
        // Input must hold SAMPLE_SIZE² values in row-major order. Rows go into tmp first, then
        // columns of tmp go into out; that is 256 one-dimensional passes of 128×128 multiply-adds,
        // about 4.2 million in all.
        val size = SAMPLE_SIZE
        val tmp = DoubleArray(size * size)
        val row = DoubleArray(size)
        val rowOut = DoubleArray(size)
        for (r in 0 until size) {
            for (c in 0 until size) row[c] = input[r * size + c]
            dctRow(row, rowOut)
            for (c in 0 until size) tmp[r * size + c] = rowOut[c]
        }
        val out = DoubleArray(size * size)
        val col = DoubleArray(size)
        val dctCol = DoubleArray(size)
        for (c in 0 until size) {
            for (r in 0 until size) col[r] = tmp[r * size + c]
            dctRow(col, dctCol)
            for (r in 0 until size) out[r * size + c] = dctCol[r]
        }
        return out
    }

    /** 1D DCT-II（无归一化），查表实现。 */
    fun dctRow(x: DoubleArray, out: DoubleArray) {
        val basis = getDctBasis()
        val size = SAMPLE_SIZE
        // out[k] is the dot product of x with basis row k, unscaled: a constant row of value v
        // gives out[0]=128·v and the other terms near zero.
        for (k in 0 until size) {
            val b = basis[k]
            var sum = 0.0
            for (i in 0 until size) sum += x[i] * b[i]
            out[k] = sum
        }
    }

    /** 64 位 average hash：8×8 block 均值 vs 整体均值。 */
    fun averageHash(lum: DoubleArray): String {
        val size = SAMPLE_SIZE
        // block is 16 pixels, so each of the 64 cells averages 256 luma values; cells are scanned
        // row by row, and after all 64 shifts the first cell sits in the most significant bit.
        val block = size / GRID_SIZE
        val means = DoubleArray(GRID_SIZE * GRID_SIZE)
        var total = 0.0
        for (by in 0 until GRID_SIZE) {
            for (bx in 0 until GRID_SIZE) {
                var sum = 0.0
                for (y in 0 until block) {
                    val base = (by * block + y) * size + bx * block
                    for (x in 0 until block) sum += lum[base + x]
                }
                val mean = sum / (block * block)
                means[by * GRID_SIZE + bx] = mean
                total += mean
            }
        }
        // The mean of equal-sized cell means equals the overall luma mean; a cell equal to it
        // counts as 1.
        val threshold = total / means.size
        var hash = 0L
        for (i in means.indices) {
            hash = hash shl 1
            if (means[i] >= threshold) hash = hash or 1L
        }
        // Unsigned hex padded to 16 digits. Example: a left half brighter than the right half sets
        // the first four bits of each cell row, giving f0f0f0f0f0f0f0f0.
        return hash.toULong().toString(16).padStart(16, '0')
    }

    /**
     * Inverse sRGB transfer on a 0..1 value: a short linear segment near black, then a 2.4 power.
     * Example: 0.5 gives ((0.555)/1.055)^2.4 ≈ 0.214.
     */
    fun srgbToLinear(c: Double): Double {
        return if (c <= 0.04045) c / 12.92 else {
            val base = (c + 0.055) / 1.055
            base.pow(2.4)
        }
    }

    /** 拉普拉斯 5 点卷积 lap = t + b + l + r - 4c，返回方差 E[lap²] - (E[lap])²。 */
    fun laplacianVariance(lum: DoubleArray): Double {
        // The 1-pixel border is skipped so all four neighbors exist, leaving 126×126 = 15876
        // samples; a flat image gives 0 and sharper edges raise the value. count is zero only when
        // SAMPLE_SIZE is below 3.
        val size = SAMPLE_SIZE
        var sum = 0.0
        var sumSq = 0.0
        var count = 0
        for (y in 1 until size - 1) {
            for (x in 1 until size - 1) {
                val i = y * size + x
                val v = lum[i - size] + lum[i + size] + lum[i - 1] + lum[i + 1] - 4.0 * lum[i]
                sum += v
                sumSq += v * v
                count++
            }
        }
        if (count == 0) return 0.0
        val n = count.toDouble()
        val meanV = sum / n
        return sumSq / n - meanV * meanV
    }

    /** 高频能量占比 = DCT 系数中 u+v>=64 高频分量平方和 / 全量平方和（排除 DC）。 */
    fun highFrequencyRatio(lum: DoubleArray): Double {
        // u and v each run 0..127, so the index sum spans 0..254 and the cut at 64 counts
        // everything past the lowest quarter of that range as high frequency.
        val size = SAMPLE_SIZE
        val coeffs = dct2d(lum)
        var total = 0.0
        var highFreq = 0.0
        for (v in 0 until size) {
            for (u in 0 until size) {
                if (u == 0 && v == 0) continue
                val value = coeffs[v * size + u]
                val e = value * value
                total += e
                if (u + v >= 64) highFreq += e
            }
        }
        // With no AC energy, as in a flat luma plane, the ratio is 0 instead of a division by
        // zero.
        if (total < 1e-12) return 0.0
        return highFreq / total
    }

    /** 二次曲面最小二乘拟合的系数（顺序：x²,y²,xy,x,y,1）。 */
    fun fitSurface(values: DoubleArray): DoubleArray? {
        // Builds the normal equations AᵀA·β = Aᵀy over every pixel, with pixel centers mapped into
        // (-1,1) (px=0 → -0.9921875, px=127 → 0.9921875), then solves them; null means the 6×6
        // system was singular. evaluateSurface must use the same mapping and coefficient order.
        val size = SAMPLE_SIZE
        val d = 6
        val ata = Array(d) { DoubleArray(d) }
        val aty = DoubleArray(d)
        for (py in 0 until size) {
            val y = (py + 0.5) * 2.0 / size - 1.0
            for (px in 0 until size) {
                val x = (px + 0.5) * 2.0 / size - 1.0
                val feat = doubleArrayOf(x * x, y * y, x * y, x, y, 1.0)
                val value = values[py * size + px]
                for (i in 0 until d) {
                    aty[i] += feat[i] * value
                    val row = ata[i]
                    for (j in 0 until d) row[j] += feat[i] * feat[j]
                }
            }
        }
        return solveLinear(ata, aty)
    }

    /** 把多项式系数代回得到每个像素的拟合值。 */
    fun evaluateSurface(beta: DoubleArray): DoubleArray {
        val size = SAMPLE_SIZE
        val fitted = DoubleArray(size * size)
        for (py in 0 until size) {
            val y = (py + 0.5) * 2.0 / size - 1.0
            for (px in 0 until size) {
                val x = (px + 0.5) * 2.0 / size - 1.0
                fitted[py * size + px] =
                    beta[0] * x * x + beta[1] * y * y + beta[2] * x * y + beta[3] * x + beta[4] * y + beta[5]
            }
        }
        return fitted
    }

    /**
     * Returns 1 − SSres/SStot; a constant channel (SStot below 1e-12) counts as a perfect fit of
     * 1.0, and a fit worse than the mean gives a negative value.
     */
    fun rSquared(actual: DoubleArray, predicted: DoubleArray): Double {
        var mean = 0.0
        for (v in actual) mean += v
        mean /= actual.size
        var ssTot = 0.0
        var ssRes = 0.0
        for (i in actual.indices) {
            val diffMean = actual[i] - mean
            val diffRes = actual[i] - predicted[i]
            ssTot += diffMean * diffMean
            ssRes += diffRes * diffRes
        }
        if (ssTot < 1e-12) return 1.0
        return 1.0 - ssRes / ssTot
    }

    /** 高斯消元，带部分主元与奇异退化保护；奇异时返回 null。 */
    fun solveLinear(aIn: Array<DoubleArray>, bIn: DoubleArray): DoubleArray? {
        // Works on copies, so the caller's matrix and vector stay untouched. Each column swaps in
        // the row with the largest absolute entry at or below the diagonal before eliminating; a
        // best pivot under 1e-12 means singular, returning null. Back-substitution repeats that
        // check on the diagonal.
        val n = bIn.size
        val a = Array(n) { aIn[it].copyOf() }
        val b = bIn.copyOf()
        for (col in 0 until n) {
            var pivot = col
            var maxVal = abs(a[col][col])
            for (r in col + 1 until n) {
                val v = abs(a[r][col])
                if (v > maxVal) { maxVal = v; pivot = r }
            }
            if (maxVal < 1e-12) return null
            if (pivot != col) {
                val tmpA = a[col]; a[col] = a[pivot]; a[pivot] = tmpA
                val tmpB = b[col]; b[col] = b[pivot]; b[pivot] = tmpB
            }
            val pivotVal = a[col][col]
            for (r in col + 1 until n) {
                val factor = a[r][col] / pivotVal
                for (c in col until n) a[r][c] -= factor * a[col][c]
                b[r] -= factor * b[col]
            }
        }
        val x = DoubleArray(n)
        for (r in n - 1 downTo 0) {
            var sum = b[r]
            for (c in r + 1 until n) sum -= a[r][c] * x[c]
            val denom = a[r][r]
            if (abs(denom) < 1e-12) return null
            x[r] = sum / denom
        }
        return x
    }

    fun labDistance(
        l1: Double, a1: Double, b1: Double, l2: Double, a2: Double, b2: Double,
    ): Double {
        // Plain Euclidean distance in Lab, i.e. the CIE76 ΔE.
        val dl = l1 - l2
        val da = a1 - a2
        val db = b1 - b2
        return sqrt(dl * dl + da * da + db * db)
    }

    /**
     * Math.round rounds half up after scaling, e.g. round2(3.14159) = 3.14 and round3(0.0449) =
     * 0.045; results are still doubles.
     */
    fun round2(v: Double): Double = Math.round(v * 100.0) / 100.0
    fun round3(v: Double): Double = Math.round(v * 1000.0) / 1000.0
    /** 保留 4 位小数。 */
    fun round4(v: Double): Double = Math.round(v * 10000.0) / 10000.0

    fun loadSignature(path: String?): OrderReviewImageSignature {
        // Each successful stage copies more fields into partial, and every early return or caught
        // Throwable, including out-of-memory while decoding, returns what has been filled so far;
        // a null, blank, missing or unreadable path yields only the default signature.
        if (path.isNullOrBlank()) return OrderReviewImageSignature()
        val file = File(path)
        var partial = OrderReviewImageSignature()
        return try {
            if (!file.exists() || !file.canRead()) return partial
            partial = partial.copy(bytes = file.length())
            // This decode only reads size and mime type without allocating pixels; fmt keeps the
            // part after '/', so image/jpeg becomes jpeg.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return partial
            partial = partial.copy(w = bounds.outWidth, h = bounds.outHeight)
            bounds.outMimeType?.let { partial = partial.copy(fmt = it.substringAfter('/')) }
            // A power-of-two sample size keeps the decoded bitmap small but not below the target;
            // createScaledBitmap then stretches it to exactly 128×128 without keeping the aspect
            // ratio.
            val opts = BitmapFactory.Options().apply { inSampleSize = computeSampleSize(bounds.outWidth, bounds.outHeight, SAMPLE_SIZE) }
            val full = BitmapFactory.decodeFile(path, opts) ?: return partial
            partial = partial.copy(alpha = full.hasAlpha())
            val sample = Bitmap.createScaledBitmap(full, SAMPLE_SIZE, SAMPLE_SIZE, true)
            // createScaledBitmap can return the same bitmap when no scaling is needed, so full is
            // recycled only when a new one was made.
            if (sample != full) full.recycle()
            val pixels = IntArray(SAMPLE_SIZE * SAMPLE_SIZE)
            // getPixels fills packed ARGB ints row by row; the sample is recycled right after,
            // since only the array is used.
            sample.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
            sample.recycle()
            buildSignature(pixels, partial)
        } catch (_: Throwable) {
            partial
        }
    }

    // ================= internals =================

    fun computeSampleSize(width: Int, height: Int, target: Int): Int {
        // sample doubles while both dimensions, halved once more, still reach target. Example:
        // 4000×3000 with target 128 goes 2000×1500 → 1000×750 → 500×375 → 250×187 → 125×93 and
        // stops at 16, decoding to about 250×187. Any side below 2·target gives 1.
        var w = width / 2
        var h = height / 2
        var sample = 1
        while (w >= target && h >= target) {
            w /= 2; h /= 2; sample *= 2
        }
        return sample.coerceAtLeast(1)
    }

    fun buildSignature(pixels: IntArray, base: OrderReviewImageSignature): OrderReviewImageSignature {
        // pixels must be SAMPLE_SIZE² long, since the edge pass and hash index it as a 128 grid;
        // the alpha byte is ignored.
        val count = pixels.size
        val lum = DoubleArray(count)
        val unique = HashSet<Int>()

        var rSum = 0.0; var gSum = 0.0; var bSum = 0.0; var lumSum = 0.0; var satSum = 0.0
        for (i in 0 until count) {
            val p = pixels[i]
            val r = (p shr 16) and 0xFF; val g = (p shr 8) and 0xFF; val b = p and 0xFF
            rSum += r; gSum += g; bSum += b
            // Rec. 601 luma weights on the 0..255 scale that every later luma metric uses.
            lum[i] = 0.299 * r + 0.587 * g + 0.114 * b
            lumSum += lum[i]
            val maxC = maxOf(r, g, b); val minC = minOf(r, g, b)
            // HSV saturation; a pure black pixel counts as 0 instead of dividing by zero.
            satSum += if (maxC == 0) 0.0 else (maxC - minC).toDouble() / maxC
            // Keeps the top 5 bits of each channel in a 15-bit key, so near-identical shades
            // merge; with 16384 pixels, distinct cannot exceed 16384.
            unique.add(((r shr 3) shl 10) or ((g shr 3) shl 5) or (b shr 3))
        }

        val meanR = rSum / count; val meanG = gSum / count; val meanB = bSum / count
        val meanLum = lumSum / count; val meanSat = satSum / count

        var rVar = 0.0; var gVar = 0.0; var bVar = 0.0; var lVar = 0.0
        for (i in 0 until count) {
            val p = pixels[i]
            val dr = ((p shr 16) and 0xFF) - meanR
            val dg = ((p shr 8) and 0xFF) - meanG
            val db = (p and 0xFF) - meanB
            rVar += dr * dr; gVar += dg * dg; bVar += db * db
            lVar += (lum[i] - meanLum) * (lum[i] - meanLum)
        }
        // Population standard deviations; chroma is the largest channel spread, not a hue measure.
        val rStd = sqrt(rVar / count); val gStd = sqrt(gVar / count); val bStd = sqrt(bVar / count)
        val lumStd = sqrt(lVar / count)
        val chroma = maxOf(rStd, gStd, bStd)

        var edgeSum = 0.0; var edgeCount = 0
        for (y in 0 until SAMPLE_SIZE) {
            for (x in 0 until SAMPLE_SIZE) {
                val idx = y * SAMPLE_SIZE + x
                // Mean absolute difference to the right and lower neighbors; a 128 grid has
                // 2·128·127 = 32512 such pairs.
                if (x + 1 < SAMPLE_SIZE) { edgeSum += abs(lum[idx] - lum[idx + 1]); edgeCount++ }
                if (y + 1 < SAMPLE_SIZE) { edgeSum += abs(lum[idx] - lum[idx + SAMPLE_SIZE]); edgeCount++ }
            }
        }
        val edge = if (edgeCount == 0) 0.0 else edgeSum / edgeCount

        // These flags use only mean luma, luma spread, channel spread and edge; is_white and
        // is_solid in the result come from computeQualityMetrics, so the signature carries two
        // independent sets of flat-image flags.
        val isBlack = meanLum < LUMA_STD_LIMIT && lumStd < LAB_L_STD_LIMIT
        val isWhite = chroma < CHROMA_STD_LIMIT
        val isSolid = edge < EDGE_MEAN_LIMIT
        val quality = computeQualityMetrics(pixels, lum, lumStd, meanLum, edge, meanSat, unique.size)

        // grad_r2 and grad_resid stay null when the surface fit was singular; the other figures
        // are rounded to 2–4 decimals.
        return base.copy(
            decode_ok = true,
            is_black = isBlack,
            is_monochrome = isWhite,
            is_smooth = isSolid,
            is_flat = isWhite || isSolid,
            lin_r_p5 = round4(quality.linR5),
            lin_g_p5 = round4(quality.linG5),
            lin_b_p5 = round4(quality.linB5),
            lin_r_p95 = round4(quality.linR95),
            lin_g_p95 = round4(quality.linG95),
            lin_b_p95 = round4(quality.linB95),
            delta_e_mean = round2(quality.deltaEMean),
            delta_e_p95 = round2(quality.deltaEP95),
            grad_r2 = quality.gradR2?.let(::round3),
            grad_resid = quality.gradResid?.let(::round2),
            lap_var = round2(quality.lapVar),
            dct_hf = round4(quality.dctHf),
            contrast = round3(quality.contrast),
            is_white = quality.isWhite,
            is_solid = quality.isSolid,
            is_gradient = quality.isGradient,
            is_blurred = quality.isBlurred,
            issue_type = quality.issueType,
            lum_mean = round2(meanLum),
            lum_std = round2(lumStd),
            r_mean = round2(meanR),
            g_mean = round2(meanG),
            b_mean = round2(meanB),
            r_std = round2(rStd),
            g_std = round2(gStd),
            b_std = round2(bStd),
            sat_mean = round3(meanSat),
            edge = round2(edge),
            distinct = unique.size,
            phash = averageHash(lum),
        )
    }

    fun computeQualityMetrics(
        pixels: IntArray,
        lum: DoubleArray,
        lumStd: Double,
        lumMean: Double,
        edge: Double,
        satMean: Double,
        distinct: Int,
    ): InvalidContentMetrics {
        val count = pixels.size
        val rLin = DoubleArray(count)
        val gLin = DoubleArray(count)
        val bLin = DoubleArray(count)
        val labL = DoubleArray(count)
        val labA = DoubleArray(count)
        val labB = DoubleArray(count)

        // Each pixel becomes linear RGB in 0..1 and Lab; the six arrays stay in pixel order for
        // the surface fit and distance pass.
        for (i in 0 until count) {
            val pixel = pixels[i]
            val r = srgbToLinear(((pixel shr 16) and 0xFF) / 255.0)
            val g = srgbToLinear(((pixel shr 8) and 0xFF) / 255.0)
            val b = srgbToLinear((pixel and 0xFF) / 255.0)
            rLin[i] = r
            gLin[i] = g
            bLin[i] = b
            rgbToLab(r, g, b).also { lab ->
                labL[i] = lab[0]
                labA[i] = lab[1]
                labB[i] = lab[2]
            }
        }

        // Percentiles need sorted copies, so the originals stay unsorted.
        val rSort = rLin.copyOf().also(DoubleArray::sort)
        val gSort = gLin.copyOf().also(DoubleArray::sort)
        val bSort = bLin.copyOf().also(DoubleArray::sort)
        val r5 = percentile(rSort, 0.05)
        val g5 = percentile(gSort, 0.05)
        val b5 = percentile(bSort, 0.05)
        val r95 = percentile(rSort, UNIFORM_PERCENTILE)
        val g95 = percentile(gSort, UNIFORM_PERCENTILE)
        val b95 = percentile(bSort, UNIFORM_PERCENTILE)

        val labLSort = labL.copyOf().also(DoubleArray::sort)
        val labASort = labA.copyOf().also(DoubleArray::sort)
        val labBSort = labB.copyOf().also(DoubleArray::sort)
        // The median is taken per Lab channel independently, so the reference color need not match
        // any actual pixel.
        val labMedianL = median(labLSort)
        val labMedianA = median(labASort)
        val labMedianB = median(labBSort)

        val distancesToMedian = DoubleArray(count) { index ->
            labDistance(
                labL[index], labA[index], labB[index],
                labMedianL, labMedianA, labMedianB,
            )
        }
        // deltaMean averages each pixel's distance to that reference color and deltaP95 is its
        // 95th percentile, both in ΔE units.
        val sortedDistances = distancesToMedian.copyOf().also(DoubleArray::sort)
        val deltaMean = distancesToMedian.average()
        val deltaP95 = percentile(sortedDistances, UNIFORM_PERCENTILE)

        val plane = fitColorModel(labL, labA, labB)
        val lapVar = laplacianVariance(lum)
        val dctHf = highFrequencyRatio(lum)
        // Luma standard deviation rescaled from 0..255 to 0..1.
        val contrast = lumStd / 255.0

        // 黑：95 分位仍很暗；白：5 分位已很亮
        val isBlack = r95 < DARK_RATIO_LIMIT && g95 < DARK_RATIO_LIMIT && b95 < DARK_RATIO_LIMIT
        // With these linear cut-offs, black needs the 95th percentile of every channel at about
        // sRGB 63 or darker, and white needs the 5th percentile of every channel at about sRGB 250
        // or brighter (250 maps to about 0.956, 249 to about 0.947). isBlack here only steers
        // issueType and is not copied into the metrics.
        val isWhite = r5 > UNIFORM_PERCENTILE && g5 > UNIFORM_PERCENTILE && b5 > UNIFORM_PERCENTILE
        // Any one of three alternatives marks solid: low color spread, low contrast and few
        // colors; a dark, edgeless image whose green and blue tails are near black; or low spread,
        // low saturation, few colors and weak edges.
        val isColorFlat =
            (deltaMean < HUE_SPREAD_LIMIT && deltaP95 < LAB_SPREAD_LIMIT && contrast < DARK_RATIO_LIMIT && distinct <= DISTINCT_COLORS_SOLID) ||
                (lumMean < LUMA_DARK_LIMIT && edge < EDGE_DARK_LIMIT && g95 < DARK_TAIL_LIMIT && b95 < DARK_TAIL_LIMIT) ||
                (deltaMean < HUE_SPREAD_SOLID && deltaP95 < LAB_SPREAD_SOLID && distinct <= DISTINCT_COLORS_FLAT && edge <= EDGE_FLAT_LIMIT && satMean < SATURATION_FLAT)
        // The quadratic surfaces must explain the Lab channels with average R² above 0.9 and mean
        // residual below 3 ΔE, and the image must not already be solid; a singular fit never
        // counts.
        val isGradient =
            plane != null &&
                plane.r2 > GRADIENT_SIMILARITY &&
                plane.resid < GRADIENT_SPREAD_LIMIT &&
                !isColorFlat
        // Each alternative needs little high-frequency DCT energy; the first also checks Laplacian
        // variance, the second few colors and weak edges, the third low saturation, and all three
        // require contrast above a floor, which keeps near-uniform images out.
        val isBlurred =
            (contrast > DARK_RATIO_LIMIT && lapVar < BLUR_VARIANCE_LIMIT && dctHf < BLUR_RATIO_MID) ||
                (dctHf < BLUR_RATIO_LOOSE && distinct <= DISTINCT_COLORS_LOOSE && contrast > DARK_RATIO_LIMIT && edge < EDGE_LIMIT_LOOSE) ||
                (dctHf < BLUR_RATIO_STRICT && satMean < SATURATION_LOW && contrast > BLUR_SATURATION_LIMIT)
        // Checked in priority order, so an image that is both solid and blurred is reported as
        // solid, and black wins over everything.
        val issueType =
            when {
                isBlack -> "black"
                isWhite -> "white"
                isColorFlat -> "solid"
                isGradient -> "gradient"
                isBlurred -> "highly_blurred"
                else -> "normal"
            }

        return InvalidContentMetrics(
            linR5 = r5,
            linG5 = g5,
            linB5 = b5,
            linR95 = r95,
            linG95 = g95,
            linB95 = b95,
            deltaEMean = deltaMean,
            deltaEP95 = deltaP95,
            gradR2 = plane?.r2,
            gradResid = plane?.resid,
            lapVar = lapVar,
            dctHf = dctHf,
            contrast = contrast,
            isWhite = isWhite,
            isSolid = isColorFlat,
            isGradient = isGradient,
            isBlurred = isBlurred,
            issueType = issueType,
        )
    }

    fun fitColorModel(labL: DoubleArray, labA: DoubleArray, labB: DoubleArray): GradFit? {
        // Returns null if any channel's system is singular; r2 is the plain average of three
        // per-channel R² values, and resid is the mean Lab distance between each pixel and its
        // fitted color.
        val coeffL = fitSurface(labL) ?: return null
        val coeffA = fitSurface(labA) ?: return null
        val coeffB = fitSurface(labB) ?: return null
        val fitL = evaluateSurface(coeffL)
        val fitA = evaluateSurface(coeffA)
        val fitB = evaluateSurface(coeffB)
        val r2 = rSquared(labL, fitL).let { a -> (a + rSquared(labA, fitA) + rSquared(labB, fitB)) / 3.0 }
        var resid = 0.0
        for (i in labL.indices) {
            resid += labDistance(labL[i], labA[i], labB[i], fitL[i], fitA[i], fitB[i])
        }
        return GradFit(r2 = r2, resid = resid / labL.size)
    }

    fun percentile(sorted: DoubleArray, p: Double): Double {
        // Interpolates linearly between neighboring order statistics at position p·(n−1); p must
        // lie in 0..1. Example: 16384 values at p=0.95 give position 15563.85, so 15% of
        // sorted[15563] plus 85% of sorted[15564]. Empty input returns 0.
        if (sorted.isEmpty()) return 0.0
        val position = p * (sorted.size - 1)
        val lower = floor(position).toInt()
        val upper = (lower + 1).coerceAtMost(sorted.lastIndex)
        val weight = position - lower
        return sorted[lower] * (1.0 - weight) + sorted[upper] * weight
    }

    fun median(sorted: DoubleArray): Double {
        // Expects sorted input; for 16384 values this averages indices 8191 and 8192. Empty input
        // returns 0.
        if (sorted.isEmpty()) return 0.0
        val mid = sorted.size / 2
        return if (sorted.size % 2 == 0) {
            (sorted[mid - 1] + sorted[mid]) / 2.0
        } else {
            sorted[mid]
        }
    }
}
