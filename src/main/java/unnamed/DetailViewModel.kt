package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the video note page and its players: where the content list stands, so that a
 * player pauses while the content covers it.
 */
class DetailViewModel : ViewModel() {
    val contentTopEvent = MutableLiveData<ContentTopInfo>()

    val scrollEvent = MutableLiveData<ScrollEvent>()

    fun contentTopInfo(): LiveData<ContentTopInfo> = contentTopEvent
}
