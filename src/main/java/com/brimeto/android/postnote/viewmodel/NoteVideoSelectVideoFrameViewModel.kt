/*
 * Drives a video frame picker. getDuration must finish first, because getFrame and
 * parseVideoFrames do nothing until duration is above zero. parseVideoFrames posts nine evenly
 * spaced thumbnails to bitmapState. seekToProgress turns a fraction into a timestamp for getFrame,
 * which posts one frame to frameResult. All loading runs in viewModelScope, and errors are posted
 * only while the coroutine is still active.
 */
package com.brimeto.android.postnote.viewmodel

import android.graphics.Bitmap
import com.brimeto.android.model.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class NoteVideoSelectVideoFrameViewModel : ViewModel() {
    companion object {
        const val FRAME_COUNT: Int = 9
    }

    var videoPath: String? = null
    private var frameJob: Job? = null
    var duration: Long = 0

    val durationState: MutableLiveData<UiState<Long>> = MutableLiveData()

    val bitmapState: MutableLiveData<UiState<Bitmap>> = MutableLiveData()

    val frameResult: MutableLiveData<FrameState> = MutableLiveData()

    private val repository = NoteVideoSelectVideoFrameRepository()

    fun getFrame(timestamp: Long, isDone: Boolean, isFirstFrame: Boolean) {
        // Cancelling the previous request means only the newest seek posts a result.
        frameJob?.cancel()

        // Takes the path and duration as they are at call time, so the coroutine uses those
        // values.
        val path = videoPath
        val duration = duration

        if (path.isNullOrEmpty()) return

        // A timestamp equal to duration is still accepted, and anything past it is dropped without
        // a post.
        if (duration <= 0 || timestamp > duration) return

        frameJob = viewModelScope.launch {
            try {
                val bitmap = repository.getFrame(path, timestamp, false)
                if (bitmap != null) {
                    frameResult.postValue(
                        FrameState.Success(bitmap, isDone, isFirstFrame)
                    )
                } else {
                    throw VideoParseException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // When a newer getFrame cancels this job, the caught CancellationException leaves
                // isActive false, so no stale error is posted.
                if (isActive) {
                    frameResult.postValue(FrameState.Error())
                }
            }
        }
    }

    fun getDuration() {
        val path = videoPath
        if (path.isNullOrEmpty()) return
        viewModelScope.launch {
            try {
                val result = repository.getDuration(path)
                // Stored before posting, so observers can read duration when the Data arrives.
                duration = result
                durationState.postValue(
                    UiState.Data(duration)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    durationState.postValue(UiState.Error())
                }
            }
        }
    }

    fun parseVideoFrames() {
        val path = videoPath
        val duration = duration
        if (path.isNullOrEmpty()) return
        if (duration <= 0) return
        viewModelScope.launch {
            try {
                // The float step spreads FRAME_COUNT points over the length; duration 9000 gives
                // 0, 1000 and so on up to 8000, and the end itself is never sampled.
                val step = duration / FRAME_COUNT.toFloat()
                val timePoints = ArrayList<Long>()
                for (i in 0 until FRAME_COUNT) {
                    timePoints.add((step * i).toLong())
                }
                for (time in timePoints) {
                    val bitmap = repository.getFrame(path, time, true)
                    if (bitmap != null) {
                        bitmapState.postValue(UiState.Data(bitmap))
                    } else {
                        // One missing frame ends the loop; thumbnails already posted remain and an
                        // Error follows.
                        throw VideoParseException()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    bitmapState.postValue(UiState.Error())
                }
            }
        }
    }

    fun seekToProgress(progress: Float, isDone: Boolean, isFirstFrame: Boolean) {
        // Duration 10000 and progress 0.25 give 2500, while progress above 1 exceeds duration and
        // getFrame ignores it.
        val timePosition = (duration * progress).toLong();
        if (duration > 0L) {
            getFrame(timePosition, isDone, isFirstFrame)
        }
    }
}
