/*
 * An immutable holder wrapping any object, null included, with data-class equality.
 */
package com.brimeto.android.view

data class ErrMsg(val obj: Any?)
