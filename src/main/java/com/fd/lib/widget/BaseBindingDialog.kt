package com.fd.lib.widget

import androidx.databinding.ViewDataBinding
import unnamed.BaseDialogFragment

/**
 * The dialogs that inflate their own layout (getLayoutRes) into their binding in onCreateView and name their
 * page tag (the screenshot contact dialog).
 */
abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialogFragment() {
    lateinit var binding: T

    abstract fun getPageTag(): String

    abstract fun getLayoutRes(): Int
}
