package unnamed

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/** The data-binding component that bindings use when their caller passes none. */
object BindingDefaults {

    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = DataBindingUtil.getDefaultComponent()

    @JvmStatic
    fun defaultComponent(): DataBindingComponent? = getDefaultComponent()

    @JvmStatic
    fun getComponent(): DataBindingComponent? = getDefaultComponent()
}
