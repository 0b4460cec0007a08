package unnamed

import com.fd.lib.eventcenter.model.ExtraContext

/** A handler of EventCenter that fills in the shared context (attribution values) before an event is stored. */
fun interface PageListener {
    fun onExtraContext(context: ExtraContext)
}
