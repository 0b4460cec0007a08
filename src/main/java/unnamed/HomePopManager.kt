package unnamed

import androidx.lifecycle.MutableLiveData
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.HomePopInfo
import java.lang.ref.WeakReference

/**
 * Shows the home's pop-ups one at a time: each is handed to popLiveData (the home page shows it),
 * and the next one follows when the shown one clears [showing] on dismissal.
 */
class HomePopManager(
    val activity: FordealBaseActivity,
    val popLiveData: MutableLiveData<HomePopInfo>
) {

    private val pending = ArrayDeque<HomePopInfo>()

    fun showPops(infos: List<HomePopInfo>) {
        pending.clear()
        pending.addAll(infos)
        current = WeakReference(this)
        showNext()
    }

    private fun showNext() {
        if (showing || activity.isFinishing) {
            return
        }
        val next = pending.removeFirstOrNull() ?: return
        showing = true
        popLiveData.value = next
    }

    companion object {
        private var current: WeakReference<HomePopManager>? = null

        /** True while a pop-up is on screen; clearing it shows the next one. */
        var showing = false
            set(value) {
                field = value
                if (!value) {
                    current?.get()?.showNext()
                }
            }
    }
}
