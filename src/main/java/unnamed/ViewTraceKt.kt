package unnamed

import android.view.View

/** Logs a click of this view as a trace event of its page (the checkout rows' form of addTraceEvent). */
fun View.postTraceEvent(aid: String?, apar: Any?) = addTraceEvent(aid, apar)
