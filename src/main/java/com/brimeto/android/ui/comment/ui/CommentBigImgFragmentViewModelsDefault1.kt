/*
 * Supplies the same stored Fragment every time it is invoked, as a producer.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment

class CommentBigImgFragmentViewModelsDefault1(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
