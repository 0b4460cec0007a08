/*
 * Shows the SKU items of one order, lets the user tick some of them, and sends the ticked ones as
 * one custom chat message. The order id comes in through the ORDER_ID argument set by newInstance.
 * onCreate loads the items from TxChatViewModel, clears their flags and gives them to
 * OrderSkuAdapter. The adapter rows and the header checkbox all change the same OrderSkuItem
 * objects that orderSkuItems holds, so the send click reads their selections directly. Header
 * images either return to OrderListFragment or close the activity.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.customservice.R
import com.fd.mod.customservice.chat.tencent.viewmodel.TxChatViewModel
import com.fd.mod.orders.models.OrderSkuItem
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import unnamed.BaseDataAdapter
import unnamed.BaseFragment
import unnamed.ChatGoodsListDialogBinding
import unnamed.ChatGoodsListDialogItemBinding
import unnamed.DensityUtils2
import unnamed.FragmentHelper
import unnamed.ImageLoader2
import unnamed.LocalBroadcaster
import unnamed.TxViewModelFactory

class GoodsListFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatGoodsListDialogBinding
    /**
     * Stays null until the coroutine in onCreate has loaded the items, and while it is null the
     * header checkbox and the send click change nothing.
     */
    var orderSkuItems: List<OrderSkuItem>? = null
    /**
     * Read from the arguments and later passed with the selected items to the message builder.
     */
    var orderId: String? = null

    /**
     * Lazily created through TxViewModelFactory on first access, which happens inside the
     * coroutine in onCreate.
     */
    private val viewModel by viewModels<TxChatViewModel> {
        TxViewModelFactory(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order items are loaded in a coroutine tied to this fragment's lifecycle, after it
        // reaches STARTED: its view (binding) is made by then, also when the items come at once.
        lifecycleScope.launchWhenStarted {
            arguments?.let {
                orderId = it.getString("ORDER_ID")
                orderId?.let { id ->
                    orderSkuItems = viewModel.getOrderItems(id)
                    // Every item starts unchecked, whatever flag it had when the view model
                    // returned it.
                    orderSkuItems?.forEach { item ->
                        item.selected = false
                    }
                    // Without an activity the items stay in orderSkuItems but no adapter is set.
                    if (activity != null)
                        orderSkuItems?.let { skuItems ->
                            binding.goodsList.adapter =
                                OrderSkuAdapter(requireActivity(), skuItems.toMutableList())
                        }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatGoodsListDialogBinding.inflate(inflater, container, false)
        binding.goodsList.setHasFixedSize(true)
        binding.goodsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            // Sets every item to the box's state. With three items, checking it makes all three
            // selected, and unchecking clears all three.
            it.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                orderSkuItems?.forEach { item ->
                    item.selected = isChecked
                }
                // A full rebind is needed because rows read an item's flag only in bind.
                binding.goodsList.adapter?.notifyDataSetChanged()
            }

            it.firstImage.setOnClickListener { v ->
                // Go back to the order list if it has already been added, otherwise add it.
                val fragment =
                    parentFragmentManager.findFragmentByTag("OrderListFragment")
                if (fragment != null) {
                    // If the order list was already added, this fragment is removed and the order
                    // list shown again instead of adding a second copy.
                    parentFragmentManager.beginTransaction().remove(this).show(fragment).commit()
                    return@setOnClickListener
                }
                FragmentHelper.addFragment(
                    parentFragmentManager,
                    OrderListFragment(),
                    R.id.fl_container,
                    "OrderListFragment"
                )
            }

            it.secondImage.setOnClickListener {
                activity?.finish()
            }

            it.titleText.setOnClickListener {
                // Only items flagged selected are sent, and with none selected the click does
                // nothing. For example, two ticked out of five gives a message with those two.
                val list = orderSkuItems?.filter { it.selected }
                if (list?.isNotEmpty() == true) {
                    val customMessage = ChatMessageInfoUtil.buildCustomItemListMessage(
                        orderId,
                        list
                    )
                    // The message goes out as a local broadcast with action TIM_CHAT_SEND_MESSAGE,
                    // and the activity closes only after a send.
                    val intent = Intent("TIM_CHAT_SEND_MESSAGE")
                    intent.putExtra("TIM_CHAT_MESSAGE_INFO", customMessage)
                    LocalBroadcaster.getInstance().send(intent)
                    activity?.finish()
                }

            }
        }
    }

    /**
     * Binds each OrderSkuItem to a row of chat_goods_list_dialog_item, and toggling a row's image
     * writes straight into that item's selected flag.
     */
    class OrderSkuAdapter(
        context: Context,
        val items: List<OrderSkuItem>,
    ) :
        BaseDataAdapter<List<OrderSkuItem>>(context, items) {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataAdapter.BaseViewHolder2 {
            return OrderSkuViewHolder(
                inflater.inflate(
                    R.layout.chat_goods_list_dialog_item,
                    parent,
                    false
                )
            )
        }


        inner class OrderSkuViewHolder(view: View) :
            BaseDataAdapter.BindingViewHolder<ChatGoodsListDialogItemBinding>(
                view
            ) {
            override fun bind(position: Int) {
                binding.imagePath = items[position].imgPath
                binding.checkBox.isChecked = items[position].selected
                // The checkbox and the item's flag are both flipped here, so they stay in step
                // after each tap.
                binding.image.setOnClickListener {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    // The position is the one captured at bind time, so the row must be rebound if
                    // the list changes.
                    items[position].selected = !items[position].selected
                }
                binding.titleText.text = items[position].title
                val spannableStringBuilder = SpannableStringBuilder(items[position].title)
                // The attribute values follow the title on a line of their own, joined with commas,
                // e.g. "Red" and "XL" give "Red,XL".
                items[position].attributeMap?.forEachIndexed { index, skuAttribute ->
                    spannableStringBuilder.append(if (index > 0) "," else "\n")
                    spannableStringBuilder.append(skuAttribute.value)
                }
                binding.titleText.text = spannableStringBuilder
                binding.priceText.text = items[position].discountPrice?.displayWithCur
                // The price row is hidden when the discount price or its display text is null or
                // empty.
                binding.priceText.visibility = if (items[position].discountPrice?.displayWithCur.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!TextUtils.isEmpty(items[position].imgTip)) {
                    binding.tipText.text = items[position].imgTip
                    binding.tipText.visibility = View.VISIBLE
                } else {
                    binding.tipText.visibility = View.GONE
                }

                binding.tagContainer.visibility = View.GONE
                // Rows are recycled, so tags from an earlier item are removed before this item's
                // tags are added.
                binding.tagContainer.removeAllViews()
                items[position].discountTagMsg?.forEach { imageUrl ->
                    ImageView(itemView.context).also {
                        val layoutParams =
                            ViewGroup.MarginLayoutParams(DensityUtils2.dpToPx(26f), DensityUtils2.dpToPx(14f))
                        binding.tagContainer.addView(it, layoutParams)
                        ImageLoader2.loadImageSimple(itemView.context, imageUrl, it)
                    }
                }
                // With a null or empty tag list no child is added, so the container stays hidden.
                binding.tagContainer.visibility =
                    if (binding.tagContainer.childCount <= 0) View.GONE else View.VISIBLE

            }
        }

    }

    companion object {
        const val TAG = "GoodsListFragment"

        /**
         * Puts the order number under ORDER_ID, the key that onCreate reads back.
         */
        fun newInstance(orderNo: String): GoodsListFragment {
            val fragment = GoodsListFragment()
            val bundle = Bundle()
            bundle.putString("ORDER_ID", orderNo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
