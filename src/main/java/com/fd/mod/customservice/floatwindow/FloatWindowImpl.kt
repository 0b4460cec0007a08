/*
 * Passes the classes given to doNotShow on to CsFloatWindow.registerExcludedActivities.
 */
package com.fd.mod.customservice.floatwindow

import java.util.ArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.FloatPageActions

class FloatWindowImpl : FloatPageActions {

    override fun doNotShow(clazz: ArrayList<Class<*>>) {
        // Each call starts its own MainScope, so registration runs on the main dispatcher.
        MainScope().launch {
            CsFloatWindow.registerExcludedActivities(clazz)
        }

    }
}
