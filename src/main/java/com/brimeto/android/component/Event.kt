package com.brimeto.android.component

import unnamed.SingleEvent

/**
 * A one-shot LiveData value: the same thing as [SingleEvent], under the name the cart and payment screens use;
 * [getContent] hands the content out once.
 */
open class Event<out T>(content: T) : SingleEvent<T>(content) {
    fun getContent(): T? = getContentIfNotHandled()
}
