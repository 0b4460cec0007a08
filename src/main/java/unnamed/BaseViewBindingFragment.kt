/*
 * Inflates the data-binding layout named by getLayoutResId and returns its root as the fragment's
 * view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseViewBindingFragment<T : ViewDataBinding> : BaseDialogFragment() {
    /**
     * Set only in onCreateView, so reading it before that call throws.
     */
    lateinit var viewBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, this.getLayoutResId(), container, false)
        return viewBinding.root
    }
}
