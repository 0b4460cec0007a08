package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.util.Log

import java.io.File
import java.nio.ByteBuffer

/**
 * Appends one video file to another without re-encoding.
 *
 * Algorithm:
 *  1. Copy the first video and first audio track of [fileA] into [outputFile].
 *  2. Copy the same tracks of [fileB] into [outputFile], with sample timestamps shifted by the
 *     end of the tracks written from [fileA].
 *
 * Further tracks of either file are dropped.
 */
object VideoFileMerger {

    const val TAG = "VideoFileMerger"

    /** Returns true on success. */
    fun mergeFiles(fileA: File, fileB: File, outputFile: File): Boolean {
        // Checked up front so a missing input returns false before any output file is created.
        if (!fileA.exists() || !fileB.exists()) {
            Log.e(TAG, "Input files don't exist")
            return false
        }

        var muxer: MediaMuxer? = null
        var extractorA: MediaExtractor? = null
        var extractorB: MediaExtractor? = null

        try {
            // 1) Discover tracks from file A.
            extractorA = MediaExtractor().apply { setDataSource(fileA.absolutePath) }
            val aVideoIndex = findTrack(extractorA, "video/")
            val aAudioIndex = findTrack(extractorA, "audio/")
            // Only video is required; audio is optional in both files.
            if (aVideoIndex < 0) {
                Log.e(TAG, "No video track found")
                return false
            }

            val videoFormat = extractorA.getTrackFormat(aVideoIndex)
            val audioFormat = if (aAudioIndex >= 0) {
                extractorA.getTrackFormat(aAudioIndex)
            } else null
            // Rotation is read from file A only and applies to the whole output.
            val rotation = readRotation(fileA)

            // 2) Set up the muxer.
            muxer = MediaMuxer(outputFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // The orientation hint must be set before start().
            if (rotation != 0) muxer.setOrientationHint(rotation)
            // Output tracks take file A's formats. File B's formats are never added, so B's
            // samples go into these tracks unchanged.
            val outVideoIndex = muxer.addTrack(videoFormat)
            // -1 when A has no audio. B's audio is then skipped as well.
            val outAudioIndex = if (audioFormat != null) muxer.addTrack(audioFormat) else -1
            muxer.start()

            // Shared by both copies. Each sample is read whole into it, which caps sample size at
            // 1 MiB.
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val info = MediaCodec.BufferInfo()

            // 3) Copy file A as-is.
            val durationA = copySamples(
                extractor = extractorA,
                muxer = muxer,
                muxerVideoTrack = outVideoIndex,
                muxerAudioTrack = outAudioIndex,
                sourceVideoTrack = aVideoIndex,
                sourceAudioTrack = aAudioIndex,
                buffer = buffer,
                info = info,
                timeOffsetUs = 0L,
            )
            extractorA.release()
            // Nulled so the finally block does not release it a second time.
            extractorA = null

            // 4) Copy file B, shifted by durationA.
            extractorB = MediaExtractor().apply { setDataSource(fileB.absolutePath) }
            val bVideoIndex = findTrack(extractorB, "video/")
            val bAudioIndex = findTrack(extractorB, "audio/")
            copySamples(
                extractor = extractorB,
                muxer = muxer,
                muxerVideoTrack = outVideoIndex,
                muxerAudioTrack = outAudioIndex,
                sourceVideoTrack = bVideoIndex,
                sourceAudioTrack = bAudioIndex,
                buffer = buffer,
                info = info,
                timeOffsetUs = durationA,
            )

            Log.d(TAG, "Merge successful")
            return true
        } catch (e: Exception) {
            Log.e(TAG, "Merge failed", e)
            return false
        } finally {
            // stop() finalizes the file on success. If start() was never reached it throws, and
            // that is swallowed.
            try { muxer?.stop() } catch (_: Exception) {}
            try { muxer?.release() } catch (_: Exception) {}
            try { extractorA?.release() } catch (_: Exception) {}
            try { extractorB?.release() } catch (_: Exception) {}
        }
    }

    private fun findTrack(extractor: MediaExtractor, mimePrefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            // The first track whose MIME starts with the prefix wins. Tracks without a MIME are
            // skipped.
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true) {
                return i
            }
        }
        return -1
    }

    /**
     * Copies the given video and audio tracks of [extractor] to [muxer], adding [timeOffsetUs] to every PTS.
     * Returns the latest shifted PTS or shifted track end, or [timeOffsetUs] if nothing was written.
     */
    fun copySamples(
        extractor: MediaExtractor,
        muxer: MediaMuxer,
        muxerVideoTrack: Int,
        muxerAudioTrack: Int,
        sourceVideoTrack: Int,
        sourceAudioTrack: Int,
        buffer: ByteBuffer,
        info: MediaCodec.BufferInfo,
        timeOffsetUs: Long,
    ): Long {
        // Starting at the offset means the result is never less than timeOffsetUs.
        var lastEndUs = timeOffsetUs

        if (sourceVideoTrack >= 0) {
            // Only one track is selected at a time, so each loop reads just that track's samples.
            // All video is written before any audio.
            extractor.selectTrack(sourceVideoTrack)
            while (true) {
                buffer.clear()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val ts = extractor.sampleTime + timeOffsetUs
                info.offset = 0
                info.size = size
                info.presentationTimeUs = ts
                @Suppress("WrongConstant")
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(muxerVideoTrack, buffer, info)
                // This tracks the latest sample start, not its end. The track duration below
                // extends it to the end of the last sample.
                if (ts > lastEndUs) lastEndUs = ts
                extractor.advance()
            }
            val videoEndUs = trackDurationUs(extractor, sourceVideoTrack) + timeOffsetUs
            if (videoEndUs > lastEndUs) lastEndUs = videoEndUs
            extractor.unselectTrack(sourceVideoTrack)
        }

        // Audio is only copied when the output has an audio track.
        if (sourceAudioTrack >= 0 && muxerAudioTrack >= 0) {
            extractor.selectTrack(sourceAudioTrack)
            while (true) {
                buffer.clear()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val ts = extractor.sampleTime + timeOffsetUs
                info.offset = 0
                info.size = size
                info.presentationTimeUs = ts
                @Suppress("WrongConstant")
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(muxerAudioTrack, buffer, info)
                if (ts > lastEndUs) lastEndUs = ts
                extractor.advance()
            }
            val audioEndUs = trackDurationUs(extractor, sourceAudioTrack) + timeOffsetUs
            if (audioEndUs > lastEndUs) lastEndUs = audioEndUs
            extractor.unselectTrack(sourceAudioTrack)
        }

        return lastEndUs
    }

    private fun trackDurationUs(extractor: MediaExtractor, track: Int): Long {
        val format = extractor.getTrackFormat(track)
        return if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
    }

    /**
     * Returns 0 when the tag is missing, is not a number, or the file can't be read.
     */
    fun readRotation(file: File): Int {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(file.absolutePath)
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull() ?: 0
        } catch (_: Exception) {
            0
        } finally {
            try { mmr.release() } catch (_: Exception) {}
        }
    }
}
