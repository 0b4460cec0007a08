/*
 * Supplies the SKU dialog's fragment-scoped view model, built by viewModelFactory.
 */
package com.brimeto.android.dialog

import androidx.fragment.app.viewModels
import unnamed.CartDialogCallbacks

class SkuDialog : CartDialogCallbacks() {
    override val viewModel: SkuDialogViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )
}
