/*
 * Wraps DataBindingUtil.inflate so callers get back a binding of their chosen type. One overload
 * uses the parent's inflater; the other takes every argument from the caller.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object DataBindingInflater {

/**
 * This overload never attaches the view to parent; the parent only supplies the context and layout
 * params.
 */
@JvmStatic
fun <T : ViewDataBinding> inflate(@LayoutRes layoutId: Int, parent: ViewGroup): T =
    DataBindingUtil.inflate<T>(
        LayoutInflater.from(parent.context),
        layoutId,
        parent,
        false
    ) as T

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
