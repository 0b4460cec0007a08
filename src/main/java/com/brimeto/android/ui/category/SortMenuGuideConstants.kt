/*
 * Holds the key under which the sort menu guide's show count is stored and two values for the
 * guide's hidden and shown states. It also has an observer adapter that forwards onChanged to a
 * wrapped function.
 */
package com.brimeto.android.ui.category

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

/**
 * Constants for sort menu guide functionality
 */
object SortMenuGuideConstants {
    
    const val SORT_MENU_GUIDE_SHOW_COUNT_KEY = "sort_menu_guide_show_count"
    
    // Guide state
    const val SORT_MENU_GUIDE_HIDDEN = 0
    const val SORT_MENU_GUIDE_SHOWN = 1

    
    /**
     * Adapts a function to a [ValueObserver].
     */
    internal class SortMenuGuideObserverAdapter<T>(val function: Function1<@ParameterName(name = "t") T, Unit>) :
        ValueObserver<T>, FunctionAdapter {

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Equal to any ValueObserver that is also a FunctionAdapter with an equal function
         * delegate, matching hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ValueObserver<*> || other !is FunctionAdapter) {
                return false
            }
            return functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
