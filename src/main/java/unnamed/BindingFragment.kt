/*
 * Base dialog fragment that inflates a data-binding layout chosen by the subclass and hands the
 * binding over once the host activity exists. The lifecycle sets the order: onCreate applies the
 * dialog style, onCreateView inflates and stores mBinding, and onActivityCreated then calls
 * onBindingReady.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.R

abstract class BindingFragment<BINDING : ViewDataBinding> : DialogFragment() {


    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: BINDING

    abstract fun getLayoutId(): Int

    abstract fun onBindingReady(binding: BINDING)

    /**
     * Called from onCreate, so an override takes effect before the dialog is built.
     */
    open fun applyDialogStyle() {
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.DialogStyle
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onBindingReady(mBinding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }
}
