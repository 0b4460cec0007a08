/*
 * A cart dialog that gives its base class a SkuDialogViewModel, shared at activity scope and built
 * by viewModelFactory.
 */
package com.brimeto.android.dialog

import androidx.fragment.app.activityViewModels
import unnamed.CartDialogCallbacks

class SingleSkuDialog : CartDialogCallbacks() {

    private val skuDialogViewModel by activityViewModels<SkuDialogViewModel> { viewModelFactory }

    override val viewModel: SkuDialogViewModel
        get() = this.skuDialogViewModel
}
