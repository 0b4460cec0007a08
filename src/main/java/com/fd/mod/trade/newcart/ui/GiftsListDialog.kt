/*
 * Bottom dialog that lists gifts in a vertical RecyclerView. Tapping a gift dismisses the dialog
 * and opens the route detail/<itemId> through RouteRegistry. Set gifts before the view is created,
 * because onCreateView hands that list to a new GiftAdapter. Assigning a new list afterwards does
 * not reach the adapter that was already built.
 */
package com.fd.mod.trade.newcart.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.trade.R
import unnamed.DialogGiftsListBinding
import com.fd.mod.trade.model.GiftItemDTO
import unnamed.BaseBottomDialog
import unnamed.RouteRegistry
import java.util.ArrayList

class GiftsListDialog : BaseBottomDialog<DialogGiftsListBinding>() {

    companion object {

        const val TAG = "GiftsListDialog"

        @JvmStatic
        fun create(): GiftsListDialog {
            return GiftsListDialog()
        }
    }

    /**
     * The list is empty by default, so a dialog shown without setting it has no rows.
     */
    var gifts: List<GiftItemDTO> = ArrayList()
    override fun getContentLayoutId(): Int {
        return R.layout.dialog_gifts_list
    }

    override fun getTitle(): String {
        return resources.getString(R.string.cart_all_gift)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val s = super.onCreateView(inflater, container, savedInstanceState)
        val giftAdapter = GiftAdapter(requireContext(), gifts).apply {
            listener = object : GiftAdapter.GiftClickListener {
                override fun onItemSelected(itemId: Long) {
                    // The sheet is dismissed before routing, so it is not left open behind the
                    // detail screen.
                    dismiss()
                    RouteRegistry.resolvePath("detail/$itemId").open(mActivity)
                }
            }
        }
        mTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        getBinding().rvGifts.let {
            // A fixed size lets RecyclerView skip re-measuring the list itself when its items
            // change.
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = giftAdapter
        }
        return s
    }
}
