/*
 * Forwards each call to DataBindingUtil with the same arguments. The caller fixes the generic
 * result type, so a wrong type argument fails only where the result is used.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Creates and finds data bindings through DataBindingUtil. */
object BindingUtils {

    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)

    /**
     * Delegates to setContentView, so both names behave alike.
     */
    @JvmStatic
    fun <T : ViewDataBinding> bindContentView(activity: Activity, layoutId: Int): T = setContentView(activity, layoutId)

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    /**
     * Creates a binding from the view's layout tag if the view has none yet.
     */
    @JvmStatic
    fun <T : ViewDataBinding> bind(view: View): T? = DataBindingUtil.bind(view)

    /**
     * Returns only a binding already attached to this exact view, and never creates one.
     */
    @JvmStatic
    fun <T : ViewDataBinding> getBinding(view: View): T? = DataBindingUtil.getBinding(view)

    /**
     * Walks up through the view's parents until it finds a view that has a binding.
     */
    @JvmStatic
    fun <T : ViewDataBinding> findBinding(view: View): T? = DataBindingUtil.findBinding(view)

    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = DataBindingUtil.getDefaultComponent()

    /**
     * An alias of getDefaultComponent; the result is null unless a default was set with
     * DataBindingUtil.setDefaultComponent.
     */
    @JvmStatic
    fun defaultComponent(): DataBindingComponent? = getDefaultComponent()
}
