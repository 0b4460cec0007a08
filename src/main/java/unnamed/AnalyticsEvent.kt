package unnamed

import android.os.Bundle

/** One analytics event of the e-commerce service: its name and its parameters. */
open class AnalyticsEvent(val name: String, val params: Bundle = Bundle())
