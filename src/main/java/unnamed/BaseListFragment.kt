package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A page whose layout (getLayoutResId) is a data binding: onCreateView inflates it and keeps its binding, which the
 * pages read as binding, mBinding, binding(), getBinding() or requireBinding().
 */
abstract class BaseListFragment<B : ViewDataBinding> : BaseFragment() {

    /** Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException. */
    lateinit var mBinding: B

    val binding: B
        @JvmName("viewBinding") get() = mBinding

    fun binding(): B = mBinding

    fun getBinding(): B = mBinding

    fun requireBinding(): B = mBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mBinding.root
    }
}
