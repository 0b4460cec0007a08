/*
 * A base dialog fragment whose addTraceEvent logs an event and forwards it to the event center.
 */
package unnamed

import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.fd.lib.eventcenter.EventCenter

open class TraceFragment : DialogFragment(), ActivityAware {

    fun addTraceEvent(
        aid: String,
        apar: String? = ""
    ) {

        // A null or empty aid is dropped before logging. Apar defaults to empty and may be null.
        if (TextUtils.isEmpty(aid)) {
            return
        }

        Logger4.log(
            "trace_log", "addTraceEvent:" +
                    "aid:" + aid + "," +
                    "apar:" + apar
        )

        EventCenter.getInstance().logEvent(this, aid, apar)
    }
}
