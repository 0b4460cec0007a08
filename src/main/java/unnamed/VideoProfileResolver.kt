/*
 * Builds recording profiles per quality value by pairing a fixed AAC audio profile with an H.264
 * video profile that both the camera and an encoder can handle. hasProfile and getProfile share a
 * per-quality cache. On a miss, the code finds the matching entry in targetQualities and tries its
 * resolutions in order. It skips any resolution the camera does not list for ImageFormat.PRIVATE,
 * and the first one the encoder accepts wins, with its bitrate clamped to the encoder's range. The
 * camera size list is read once, on first use.
 */
package unnamed

import android.graphics.ImageFormat
import android.media.MediaCodecInfo
import android.media.MediaRecorder
import android.util.Size

class VideoProfileResolver(
    private val cameraInfo: CameraInfoInternal,
    private val targetQualities: List<VideoQuality2>,
    private val videoEncoderInfoFinder: VideoCapabilities.Factory,
) : CameraProvider {

    /**
     * This is lazy, so the camera is asked only when a size is first checked, and only once per
     * resolver.
     */
    private val supportedSizes = lazy { loadSupportedSizes(this) }
    private val profileCache = mutableMapOf<Int, EncoderProfiles?>()

    override fun hasProfile(quality: Int): Boolean {
        return getCachedProfile(quality) != null
    }

    override fun getProfile(quality: Int): EncoderProfiles? {
        return getCachedProfile(quality)
    }

    //内部方法
    // a null result is cached as well
    private fun getCachedProfile(quality: Int): EncoderProfiles? {
        // containsKey matters because a miss is stored as null, and profileCache[quality] alone
        // cannot tell that from an absent key; without this check every miss would be rebuilt.
        if (profileCache.containsKey(quality)) return profileCache[quality]
        val profile = buildProfile(quality)
        profileCache[quality] = profile
        return profile
    }

    private fun buildProfile(quality: Int): EncoderProfiles? {
        val videoProfile = findVideoProfile(quality) ?: return null
        return newRecordingProfile(
            videoProfile = videoProfile,
            audioProfile = newAudioProfile()
        )
    }

    private fun findVideoProfile(quality: Int): EncoderProfiles.ProfileEntry? {
        val qualityProfile = findQualityProfile(targetQualities, quality) ?: return null
        for (size in qualityProfile.resolutions) {
            if (size !in getSupportedSizes()) continue
            // A null result means the encoder rejected this size, so the next size is tried; a
            // size the camera lacks is skipped before any encoder lookup.
            return createVideoProfile(size.width, size.height, getBitrateFor(qualityProfile)) ?: continue
        }
        return null
    }

    /**
     * The first entry whose getValueForSource(1) equals quality wins. Each checked element is cast
     * with as, so every element before a match must be a QualityInfo.
     */
    private fun findQualityProfile(qualities: List<VideoQuality2>, quality: Int): VideoQuality2.QualityInfo? {
        return qualities.firstOrNull {
            (it as VideoQuality2.QualityInfo).getValueForSource(1) == quality
        } as? VideoQuality2.QualityInfo
    }

    //转换profile
    private fun createVideoProfile(width: Int, height: Int, bitrate: Int): EncoderProfiles.ProfileEntry? {
        // This first profile is built only to learn the MIME type that picks the encoder. The
        // result is null if no encoder exists for that type or the encoder cannot encode this
        // size.
        val initialProfile = newVideoEncoderProfile(width = width, height = height, bitrate = bitrate)
        val encoderInfo = videoEncoderInfoFinder.create(initialProfile.getMimeType()) ?: return null
        if (!encoderInfo.isSizeAndRotationSupported(width, height)) return null
        // Example: UHD asks for 40_000_000; against an encoder range capped at 20_000_000, the
        // clamp yields 20_000_000 and the profile is rebuilt, while a bitrate already in range
        // reuses initialProfile.
        val clampedBitrate = encoderInfo.getBitrateRange().clamp(bitrate)
        return if (clampedBitrate != bitrate) newVideoEncoderProfile(width = width, height = height, bitrate = clampedBitrate) else initialProfile
    }

    private fun getBitrateFor(quality: VideoQuality2): Int = when (quality) {
        VideoQuality2.UHD -> BITRATE_UHD
        VideoQuality2.FHD -> BITRATE_FHD
        VideoQuality2.HD -> BITRATE_HD
        VideoQuality2.SD -> BITRATE_SD
        else -> {
            // Any other quality is logged and gets 0, which the clamp then raises to the encoder's
            // minimum if that minimum is above zero.
            logUndefined("Undefined bitrate for quality: ", quality)
            0
        }
    }

    private fun getSupportedSizes(): List<Size> = supportedSizes.value

    private companion object {
        private fun loadSupportedSizes(resolver: VideoProfileResolver): List<Size> =
            resolver.cameraInfo.getSupportedResolutions(ImageFormat.PRIVATE)


        //内部生成函数
        private fun newVideoEncoderProfile(
            codec: Int = DEFAULT_VIDEO_CODEC,
            mimeType: String = VIDEO_MIME_TYPE,
            width: Int,
            height: Int,
            bitrate: Int,
            frameRate: Int = DEFAULT_FRAME_RATE,
            profile: Int = UNSET_INT,
            bitDepth: Int = DEFAULT_BIT_DEPTH,
            chromaSubsampling: Int = DEFAULT_CHROMA_SUBSAMPLING,
            hdrFormat: Int = DEFAULT_HDR_FORMAT,
        ): EncoderProfiles.ProfileEntry = EncoderProfiles.ProfileEntry.create(
            codec,
            mimeType,
            bitrate,
            frameRate,
            width,
            height,
            profile,
            bitDepth,
            chromaSubsampling,
            hdrFormat
        )

        private fun newAudioProfile(
            codec: Int = DEFAULT_AUDIO_CODEC,
            mimeType: String = AUDIO_MIME_TYPE,
            bitRate: Int = DEFAULT_AUDIO_BITRATE,
            sampleRate: Int = DEFAULT_SAMPLE_RATE,
            channels: Int = DEFAULT_AUDIO_CHANNELS,
            profile: Int = DEFAULT_AUDIO_PROFILE,
        ): EncoderProfiles.AudioProfile = EncoderProfiles.AudioProfile.create(
            codec,
            mimeType,
            bitRate,
            sampleRate,
            channels,
            profile
        )

        /**
         * Each recording profile holds one audio entry and one video entry, with a 60-second
         * default duration and MPEG-4 output.
         */
        private fun newRecordingProfile(
            defaultDurationSeconds: Int = DEFAULT_DURATION_SECONDS,
            recommendedFileFormat: Int = DEFAULT_FILE_FORMAT,
            videoProfile: EncoderProfiles.ProfileEntry,
            audioProfile: EncoderProfiles.AudioProfile,
        ): EncoderProfiles = EncoderProfiles.RecordingProfile.create(
            defaultDurationSeconds,
            recommendedFileFormat,
            listOf(audioProfile),
            listOf(videoProfile)
        )

        //默认的情况
        private const val DEFAULT_DURATION_SECONDS = 60
        /**
         * The video defaults are H.264 as video/avc at 30 fps and 8-bit depth, with -1 passed for
         * the codec profile.
         */
        private const val DEFAULT_FILE_FORMAT = MediaRecorder.OutputFormat.MPEG_4
        private const val DEFAULT_VIDEO_CODEC = MediaRecorder.VideoEncoder.H264
        private const val VIDEO_MIME_TYPE = "video/avc"
        private const val DEFAULT_FRAME_RATE = 30
        private const val UNSET_INT = -1
        private const val DEFAULT_BIT_DEPTH = 8
        private const val DEFAULT_CHROMA_SUBSAMPLING = 0
        private const val DEFAULT_HDR_FORMAT = 0

        //视频质量的码率
        private const val BITRATE_UHD = 40_000_000
        /**
         * Target bitrates per quality are 40, 10, 4 and 2 Mbps before createVideoProfile clamps
         * them.
         */
        private const val BITRATE_FHD = 10_000_000
        private const val BITRATE_HD = 4_000_000
        private const val BITRATE_SD = 2_000_000

        //音频质量码率
        private const val DEFAULT_AUDIO_CODEC = MediaRecorder.AudioEncoder.AAC
        /**
         * The audio defaults are AAC-LC, mono, 44.1 kHz and 96 kbps, and newAudioProfile always
         * uses all of them.
         */
        private const val DEFAULT_AUDIO_PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC
        private const val AUDIO_MIME_TYPE = "audio/mp4a-latm"
        private const val DEFAULT_AUDIO_BITRATE = 96_000
        private const val DEFAULT_SAMPLE_RATE = 44_100
        private const val DEFAULT_AUDIO_CHANNELS = 1
    }


}
