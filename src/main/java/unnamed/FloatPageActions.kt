package unnamed

import java.util.ArrayList

/** The customer service float window bridge (FloatWindowImpl): pages where the float window must not show. */
interface FloatPageActions : DefaultPageActions {
    fun doNotShow(clazz: ArrayList<Class<*>>)
}
