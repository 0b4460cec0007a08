package unnamed

/**
 * The item detail's bottom bar button: its label, whether it takes clicks, whether it is the active (add to cart) form,
 * and whether a click opens the SKU dialog (the selection is not complete yet).
 */
data class Add2CartButtonState(
    val label: String,
    val isEnableState: Boolean = true,
    val isActiveState: Boolean = true,
    val isShowSkuDialogState: Boolean = true,
)
