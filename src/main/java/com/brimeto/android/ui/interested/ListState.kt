/*
 * States the list-loading task posts: loaded data, or failure with an optional cause.
 */
package com.brimeto.android.ui.interested

import com.brimeto.android.model.InterestedItemMakeup

sealed class ListState {

    class Loaded(val data: InterestedItemMakeup) : ListState()

    class Failed(val error: Throwable? = null) : ListState()
}
