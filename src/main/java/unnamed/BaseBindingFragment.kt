/*
 * Base fragment that inflates its layout by data binding from getLayoutResId() and keeps the
 * result in binding for subclasses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<B : ViewDataBinding> : BaseDialogFragment() {
    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        binding = DataBindingUtil.inflate(

            LayoutInflater.from(activity),

            getLayoutResId(), container, false

        )

        return binding.root

    }

}
