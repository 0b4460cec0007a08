/*
 * Builds ItemPhotoBinding view holders for a fixed position by delegating to a
 * CommentBigImgBindingFactory made from the same position and binding factory.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import unnamed.ItemPhotoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class CommentBigImgHolderFactory(
    val position: Int,
    val bindingFactory: BindingFactory<ViewDataBinding>,
) : QuadFunction<MetaDataAdapter,
    ViewGroup,
    LayoutInflater,
    DataBindingComponent?,
    BindingViewHolder4<ItemPhotoBinding>>{

    override fun invoke(
        viewHolder: MetaDataAdapter,
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        dbc: DataBindingComponent?,

        ) : BindingViewHolder4<ItemPhotoBinding> {
        // A new CommentBigImgBindingFactory is created on every call, and all four arguments are
        // passed through unchanged.
        return CommentBigImgBindingFactory(position, bindingFactory).invoke(viewHolder, parent, layoutInflater, dbc)
    }
}
