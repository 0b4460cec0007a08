package com.brimeto.android.ui.home

import unnamed.AddCartResultBundle

/**
 * Only the bundle's cart parameters reach showAddCartAnimation.
 */
suspend fun ItemDetailFragment2.handleAddCartResult(bundle: AddCartResultBundle) {
    showAddCartAnimation(bundle.cartParams)
}
