/*
 * Decides whether an image file is a live or motion photo from the device vendor, and builds SQL
 * filter fragments for such images. isLivePhoto picks one check per device: Huawei goes to
 * LivePhotoFileChecker, vivo to a same-name video beside the file, and every other device to an
 * XMP keyword search. Any exception yields false. Vendor tests re-read the Build fields on each
 * call. In getDeviceKeys and getVendorName the first match in the order Xiaomi, Huawei, OPPO,
 * vivo, Samsung, Google wins. The SQL builders match hex-encoded keys against HEX() of an XMP
 * column, and each result is meant to be appended to an existing WHERE condition.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Brand checks lowercase Build.BRAND and Build.MANUFACTURER with the root locale, then match by
 * substring against the arrays below.
 */
object LivePhotoUtils {

    const val TAG = "LivePhotoUtils"
    /**
     * Returned by getBrand and getManufacturer when the Build field is empty or cannot be read;
     * "unknown" contains no entry of the brand arrays, so such a device matches no vendor.
     */
    const val UNKNOWN_VALUE = "unknown"

    // 品牌判断常量
    val XIAOMI_BRANDS = arrayOf("xiaomi", "redmi", "poco")
    val HUAWEI_BRANDS = arrayOf("huawei", "honor", "荣耀")
    /**
     * Because matching is by substring, OnePlus and realme devices take the OPPO path in every
     * vendor switch.
     */
    val OPPO_BRANDS = arrayOf("oppo", "oneplus", "realme")
    val VIVO_BRANDS = arrayOf("vivo", "iqoo")
    val SAMSUNG_BRANDS = arrayOf("samsung")
    val GOOGLE_BRANDS = arrayOf("google", "pixel")

    /**
     * 判断文件是否为Live Photo
     *
     * @param filePath 文件路径
     * @return true/false
     */
    fun isLivePhoto(filePath: String): Boolean {
        return try {
            // Huawei is tested before vivo here, while getDeviceKeys and getVendorName test Xiaomi
            // first; a device matching neither falls through to the XMP check.
            when {
                isHuawei() -> {
                    // 华为走专用检测
                    LivePhotoFileChecker.isHuaweiLivePhoto(filePath)
                }
                // On this path only file naming is checked; the image's own bytes are not read.
                isVivo() -> {
                    // vivo走伴生视频检测
                    hasCompanionVideo(filePath)
                }
                else -> {
                    // 其他品牌统一走XMP存在性检测
                    isLivePhotoByXmp(filePath)
                }
            }
        } catch (e: Exception) {
            // Exceptions from any branch end here as false, including those that isLivePhotoByXmp
            // lets through.
            Log.e(TAG, "检查LivePhoto失败: $filePath", e)
            false
        }
    }

    // ========== 设备相关方法 ==========

    /**
     * 获取全部Live Photo判断关键字（不区分品牌）
     */
    fun getLivePhotoKeys(): List<String> = listOf(
        XmpKeys.MICRO_VIDEO,
        XmpKeys.MICRO_VIDEO_VERSION,
        XmpKeys.MICRO_VIDEO_OFFSET,
        XmpKeys.MICRO_VIDEO_PRESENTATION_TIMESTAMP_US,
        XmpKeys.MOTION_PHOTO,
        XmpKeys.MOTION_PHOTO_VERSION,
        XmpKeys.MOTION_PHOTO_DATA,
        XmpKeys.GCAMERA,
        XmpKeys.CAMERA_TYPE_VALUE,
        XmpKeys.MOVING_PICTURE,
        XmpKeys.MOVING_PHOTO,
        XmpKeys.MICRO_VIDEO_OFFSET_ALT
    )

    /**
     * 获取Device判断关键字（品牌优先）
     */
    fun getDeviceKeys(): List<String> {
        // Only the first matching vendor branch adds keys; a device matching no array gets just
        // MotionPhoto and MicroVideo.
        val keys = mutableListOf<String>()

        when {
            isXiaomi() -> {
                keys.addAll(
                    listOf(
                        XmpKeys.MICRO_VIDEO,
                        XmpKeys.MICRO_VIDEO_VERSION,
                        XmpKeys.MICRO_VIDEO_OFFSET,
                        XmpKeys.MICRO_VIDEO_PRESENTATION_TIMESTAMP_US
                    )
                )
            }

            isHuawei() -> {
                keys.addAll(
                    listOf(
                        XmpKeys.CAMERA_TYPE_VALUE,
                        XmpKeys.MOVING_PICTURE,
                        XmpKeys.MICRO_VIDEO
                    )
                )
            }

            isOppo() -> {
                keys.addAll(
                    listOf(
                        XmpKeys.MOTION_PHOTO,
                        XmpKeys.MOTION_PHOTO_VERSION,
                        XmpKeys.MOTION_PHOTO
                    )
                )
            }

            isVivo() -> {
                keys.addAll(
                    listOf(
                        XmpKeys.MOVING_PHOTO,
                        XmpKeys.MICRO_VIDEO_OFFSET_ALT,
                        XmpKeys.MICRO_VIDEO
                    )
                )
            }

            isSamsung() -> {
                keys.addAll(
                    listOf(
                        XmpKeys.MOTION_PHOTO,
                        XmpKeys.MOTION_PHOTO_VERSION,
                        XmpKeys.MOTION_PHOTO_DATA
                    )
                )
            }

            isGoogle() -> {
                keys.addAll(
                    listOf(
                        XmpKeys.MOTION_PHOTO,
                        XmpKeys.MOTION_PHOTO_VERSION,
                        XmpKeys.GCAMERA
                    )
                )
            }

            else -> {
                keys.add(XmpKeys.MOTION_PHOTO)
                keys.add(XmpKeys.MICRO_VIDEO)
            }
        }

        return keys
    }

    /**
     * 获取设备厂商名称
     */
    fun getVendorName(): String = when {
        // The else branch returns Build.BRAND as-is, without lowercasing, unlike getBrand.
        isXiaomi() -> "Xiaomi"
        isHuawei() -> "Huawei"
        isOppo() -> "OPPO"
        isVivo() -> "vivo"
        isSamsung() -> "Samsung"
        isGoogle() -> "Google"
        else -> Build.BRAND ?: UNKNOWN_VALUE
    }

    fun getBrand(): String = runCatching {
        // An empty BRAND becomes null through takeIf, so the elvis gives UNKNOWN_VALUE;
        // runCatching sends any read failure to the same fallback.
        Build.BRAND.takeIf { !TextUtils.isEmpty(it) }?.lowercase(Locale.ROOT)
    }.getOrNull() ?: UNKNOWN_VALUE

    fun getManufacturer(): String = runCatching {
        Build.MANUFACTURER.takeIf { !TextUtils.isEmpty(it) }?.lowercase(Locale.ROOT)
    }.getOrNull() ?: UNKNOWN_VALUE

    fun matchesBrandOrManufacturer(vararg brands: String): Boolean {
        val brand = getBrand()
        val manufacturer = getManufacturer()
        // A hit in either field is enough. Example: brand "redmi" matches XIAOMI_BRANDS whatever
        // the manufacturer is, and a brand like "honorplay" still contains "honor".
        return brands.any { brand.contains(it) || manufacturer.contains(it) }
    }

    fun isXiaomi(): Boolean = matchesBrandOrManufacturer(*XIAOMI_BRANDS)

    fun isHuawei(): Boolean = matchesBrandOrManufacturer(*HUAWEI_BRANDS)

    fun isOppo(): Boolean = matchesBrandOrManufacturer(*OPPO_BRANDS)

    fun isVivo(): Boolean = matchesBrandOrManufacturer(*VIVO_BRANDS)

    fun isSamsung(): Boolean = matchesBrandOrManufacturer(*SAMSUNG_BRANDS)

    fun isGoogle(): Boolean = matchesBrandOrManufacturer(*GOOGLE_BRANDS)

    /**
     * Uses the vendor-specific list from getDeviceKeys, whereas isLivePhotoByXmp uses the full
     * getLivePhotoKeys list; errors are logged and give false.
     */
    fun isLivePhotoByKeys(filePath: String): Boolean = try {
        val reader = ExifReader(filePath)
        val xmpData = when {
            // Below Android Q (API 29) no XMP is read, so xmpData is null and the result is false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> reader.getAttribute("Xmp")
            else -> null
        }
        // The match is a case-insensitive substring test, so MicroVideo also hits XMP text that
        // only contains MicroVideoOffset.
        xmpData != null && getDeviceKeys().any { xmpData.contains(it, ignoreCase = true) }
    } catch (e: Exception) {
        Log.e(TAG, "检查LivePhoto失败: $filePath", e)
        false
    }

    /**
     * 判断XMP数据是否包含微动态关键词
     */
    fun containsLivePhotoKey(xmpData: String): Boolean =
        getLivePhotoKeys().any { key ->
            xmpData.contains(key, ignoreCase = true)
        }

    /**
     * Returns a fragment that starts with " AND (", built from every live photo key.
     */
    fun buildLivePhotoFilter(xmpField: String): String =
        buildHexMatchClause(xmpField, getLivePhotoKeys())

    fun buildDeviceFilter(xmpField: String): String =
        buildHexMatchClause(xmpField, getDeviceKeys())

    /**
     * Excludes rows whose XMP hex contains any of four keys, producing " AND NOT (HEX(col) LIKE
     * '%…%' OR …)".
     */
    fun buildDeviceExcludeClause(xmpField: String): String {
        val likeClauses = listOf(
            XmpKeys.MICRO_VIDEO,
            XmpKeys.MOTION_PHOTO,
            XmpKeys.CAMERA_TYPE_VALUE,
            XmpKeys.MOVING_PHOTO
        ).joinToString(" OR ") { value ->
            "HEX($xmpField) LIKE '%${toHex(value)}%'"
        }
        return " AND NOT ($likeClauses)"
    }

    fun buildHexMatchClause(xmpField: String, keys: List<String>): String {
        // Keys are hex-encoded so that LIKE compares like with like against the uppercase hex text
        // that HEX() yields for the stored bytes.
        val likeClauses = keys.joinToString(" OR ") { key ->
            "HEX($xmpField) LIKE '%${toHex(key)}%'"
        }
        return " AND ($likeClauses)"
    }

    /**
     * Writes each char's code as at least two uppercase hex digits: "Mo" becomes "4D6F". Chars
     * above 0xFF give more than two digits.
     */
    fun toHex(value: String): String {
        return buildString {
            value.forEach { ch ->
                append("%02X".format(ch.code))
            }
        }
    }

    /**
     * 通过XMP数据直接判断
     */
    @Throws(IOException::class)
    fun isLivePhotoByXmp(filePath: String): Boolean {
        // Exceptions are not caught here; isLivePhoto catches and logs them.
        val exifReader = ExifReader(filePath)
        val xmpData = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> exifReader.getAttribute("Xmp")
            else -> null
        }
        return xmpData?.let { containsLivePhotoKey(it) } ?: false
    }

    /**
     * 检查Vivo的EXIF信息是否包含实况照片特征
     */
    fun isVivoLivePhotoByExif(filePath: String): Boolean {
        return try {
            val exif = ExifReader(filePath)

            // Vivo可能在UserComment中包含特定信息
            val userComment = exif.getAttribute("UserComment")

            // A missing or empty UserComment gives false; otherwise both "module:" and
            // "live_photo" must appear, ignoring case.
            if (!userComment.isNullOrEmpty()) {
                // 检查是否包含vivo实况相关的标记
                val comment = userComment
                if (comment.contains("module:", ignoreCase = true) &&
                    comment.contains("live_photo", ignoreCase = true)
                ) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            Log.e(TAG, "checkVivoLivePhotoByExif失败: ${e.message}", e)
            false
        }
    }

    /**
     * 在实况照片场景下查找与图片同名的视频文件，
     * 仅按命名规则进行匹配。
     * @param jpegFile 图片文件
     * @return 匹配到的非空视频文件（如果存在），否则返回null
     */
    fun findCompanionVideo(jpegFile: File): File? {
        return try {
            val parentDir = jpegFile.parentFile
            // A file with no parent path, such as a bare relative name, has no directory to
            // search.
            if (parentDir == null || !parentDir.exists()) return null

            // Only the last extension is dropped: for IMG_1.jpg the candidates are IMG_1.mp4,
            // IMG_1.MP4, IMG_1_video.mp4, IMG_1.mov and IMG_1.MOV.
            val nameWithoutExt = jpegFile.nameWithoutExtension

            val possibleNames = listOf(
                "$nameWithoutExt.mp4",
                "$nameWithoutExt.MP4",
                "${nameWithoutExt}_video.mp4",
                "${nameWithoutExt}.mov",
                "${nameWithoutExt}.MOV"
            )

            for (name in possibleNames) {
                val candidate = File(parentDir, name)
                // Zero-length files are skipped, and the first existing non-empty name in list
                // order wins.
                if (candidate.exists() && candidate.length() > 0) {
                    return candidate
                }
            }
            null
        } catch (e: Exception) {
            Log.e(TAG, "查找伴生MP4文件失败", e)
            null
        }
    }

    /**
     * 检查是否存在关联的视频文件（vivo特征）
     */
    fun hasCompanionVideo(filePath: String): Boolean {
        val jpegFile = File(filePath)
        val videoFile = findCompanionVideo(jpegFile)
        // Null from findCompanionVideo, which also covers a logged error, means false.
        return videoFile?.exists() == true
    }

    /**
     * Keys are matched as case-insensitive substrings. MICRO_VIDEO_OFFSET_ALT and MOTION_PHOTO_ALT
     * hold the same text as MICRO_VIDEO_OFFSET and MOTION_PHOTO.
     */
    object XmpKeys {
        const val MICRO_VIDEO = "MicroVideo"
        const val MICRO_VIDEO_VERSION = "MicroVideoVersion"
        const val MICRO_VIDEO_OFFSET = "MicroVideoOffset"
        const val MICRO_VIDEO_PRESENTATION_TIMESTAMP_US =
            "MicroVideoPresentationTimestampUs"

        const val MOTION_PHOTO = "MotionPhoto"
        const val MOTION_PHOTO_VERSION = "MotionPhotoVersion"
        /**
         * This key contains MotionPhoto, so any text that matches it also matches MOTION_PHOTO.
         */
        const val MOTION_PHOTO_DATA = "MotionPhoto_Data"

        // Google Camera 容器（常见 Motion Photo XMP 片段关键字）
        const val GCAMERA = "GCamera"

        const val CAMERA_TYPE_VALUE = "CameraTypeValue"
        const val MOVING_PICTURE = "MovingPicture"

        const val MOVING_PHOTO = "MovingPhoto"

        const val MICRO_VIDEO_OFFSET_ALT = "MicroVideoOffset"
        const val MOTION_PHOTO_ALT = "MotionPhoto"
    }
}
