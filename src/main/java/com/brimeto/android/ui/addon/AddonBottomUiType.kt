/*
 * Names the two kinds of add-on bottom UI: PRICE or ITEM.
 */
package com.brimeto.android.ui.addon

enum class AddonBottomUiType {
    PRICE,
    ITEM;
}
