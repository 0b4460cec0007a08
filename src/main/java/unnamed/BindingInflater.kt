package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates data-binding layouts through DataBindingUtil, as the pages and list holders call it. */
object BindingInflater {

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    @JvmStatic
    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent?
    ): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component)

    @JvmStatic
    fun <T : ViewDataBinding> inflateWithComponent(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent?
    ): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component)

    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)

    /** The binding of a view inflated from a data-binding layout (its layout tag names the class). */
    @JvmStatic
    fun <T : ViewDataBinding> bind(root: View): T? = DataBindingUtil.bind(root)

    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = DataBindingUtil.getDefaultComponent()
}

/** The same inflater under the name some pages use. */
typealias BindingUtil = BindingInflater
