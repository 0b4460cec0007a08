package unnamed

import androidx.databinding.ViewDataBinding

/**
 * The other binding dialog base (the chat's quit confirmation): the dialog inflates its own layout (layoutRes)
 * in onCreateView and keeps the binding here; it names its page for its events.
 */
abstract class BaseBindingDialogFragment2<T : ViewDataBinding> : BaseDialogFragment() {
    private var binding: T? = null

    abstract val layoutRes: Int

    abstract fun getPageName(): String

    fun setBinding(binding: T) {
        this.binding = binding
    }

    fun requireBinding(): T = checkNotNull(binding) { "the binding is set in onCreateView" }
}
