package com.brimeto.android.ui.home

import unnamed.AddCartResultBundle

/**
 * Only the bundle's cart parameters reach onAddCartParams.
 */
suspend fun ItemDetailFragment2.handleAddCartResult(bundle: AddCartResultBundle) {
    onAddCartParams(bundle.cartParams)
}
