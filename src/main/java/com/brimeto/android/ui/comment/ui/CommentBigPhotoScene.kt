/*
 * Names the two scenes, ITEM and SHOP, for the big photo view.
 */
package com.brimeto.android.ui.comment.ui

enum class CommentBigPhotoScene {
    ITEM,
    SHOP;
}
