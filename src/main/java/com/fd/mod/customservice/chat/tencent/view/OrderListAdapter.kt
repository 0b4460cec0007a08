/*
 * Shows a paged list of orders, one row per order, each with its own horizontal strip of product
 * images. Rows are created only for items whose type equals ORDER_VIEW_TYPE. The row binder takes
 * the OrderListItem out of the paged item, colors the status by its key, formats the creation time
 * and bolds the price. A nested SkuImageAdapter fills the strip, and taps on the strip or the row
 * go to the listener, which the caller sets after construction.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.customservice.R
import com.fd.mod.orders.models.OrderListItem
import com.fd.mod.orders.models.OrderSkuItem
import com.brimeto.android.model.CommonItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import unnamed.BaseDataAdapter
import unnamed.BaseDataAdapter.BaseViewHolder2
import unnamed.BaseDataAdapter.BindingViewHolder
import unnamed.ChatOrderListDialogItemBinding
import unnamed.ChatOrderSkuImgItemBinding
import unnamed.PagingAdapter

class OrderListAdapter(context: Context) : PagingAdapter() {
  val context: Context
  /**
   * Shared by every row; formats to the second in the English locale.
   */
  private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
  private val inflater: LayoutInflater
  /**
   * While unset, taps on rows do nothing.
   */
  var listener: OnOrderClickListener? = null

  init {
    this.context = context
    inflater = LayoutInflater.from(context)
  }

  /**
   * A missing item yields type 0, which onCreateViewHolder rejects by throwing.
   */
  public override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return item?.type ?: 0
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is OrderViewHolder) {
      holder.bind(position)
    }
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == ORDER_VIEW_TYPE) {
      val view: View = inflater.inflate(R.layout.chat_order_list_dialog_item, parent, false)
      OrderViewHolder(view)
    } else {
      throw IllegalStateException("error type")
    }
  }

  interface OnOrderClickListener {
    fun onOrderClicked(orderItem: OrderListItem)
    fun onOrderSkusClicked(orderNo: String, items: List<OrderSkuItem>?)
  }

  /**
   * Feeds the image strip of one order row; the item count is the size of the list passed in.
   */
  class SkuImageAdapter(context: Context, val items: List<OrderSkuItem>) : BaseDataAdapter<List<OrderSkuItem>>(context, items) {
    public override fun getItemCount(): Int {
      return items.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
      return SkuViewHolder(Objects.requireNonNull<View>(inflater.inflate(R.layout.chat_order_sku_img_item, parent, false)))
    }

    inner class SkuViewHolder(view: View) : BindingViewHolder<ChatOrderSkuImgItemBinding>(view) {
      public override fun bind(position: Int) {
        binding.setImgPath(items.get(position).imgPath)
        // TextUtils.isEmpty treats null and an empty tip alike, so either one hides the label with
        // GONE and frees its space.
        val shouldShowImgTips: Boolean = !TextUtils.isEmpty(items.get(position).imgTip)
        if (shouldShowImgTips) {
          binding.tvImgTip.setText(items.get(position).imgTip)
          binding.tvImgTip.visibility = View.VISIBLE
        } else {
          binding.tvImgTip.visibility = View.GONE
        }
      }
    }
  }

  inner class OrderViewHolder(view: View) : BindingViewHolder<ChatOrderListDialogItemBinding>(view) {
    public override fun bind(position: Int) {
      val item: CommonItem? = getItem(position)
      // Assumes every bound item carries an OrderListItem as its object; anything else makes the
      // cast throw.
      val orderItem: OrderListItem = item?.`object` as OrderListItem
      binding.tvStatus.setText(orderItem.statusTag)
      val statusKey = orderItem.statusKey
      // NOT_SIGN shows red, CLOSED dark grey, and every other key green.
      if (statusKey == STATUS_NOT_SIGN) {
        binding.tvStatus.setTextColor(Color.parseColor("#FF2220"))
      } else if (statusKey == STATUS_CLOSED) {
        binding.tvStatus.setTextColor(Color.parseColor("#222222"))
      } else {
        binding.tvStatus.setTextColor(Color.parseColor("#1FAD03"))
      }
      // createAt holds seconds, so it is scaled to milliseconds; for example, 1500 becomes
      // 1,500,000 ms after the epoch.
      val createAt: String = dateFormat.format(Date(orderItem.createAt * 1000L))
      binding.tvCreateTime.text = createAt
      val view: TextView = binding.tvPriceInfo
      val spannableStringBuilder = SpannableStringBuilder()
      val priceInfo: String = String.format(context.getString(R.string.chat_order_price_info),
          orderItem.number.toString(),
          orderItem.payment?.displayWithCur)
      // The price sits at the end of the text and gets highlighted
      val spanEndPosition: Int = priceInfo.length
      // The start backs up over the price plus one more character; with a 40-character text ending
      // in a 6-character price, the span covers positions 33 to 40.
      val spanStartPosition: Int = spanEndPosition - (orderItem.payment?.displayWithCur?.length ?: 0) - 1
      spannableStringBuilder.append(priceInfo)
      spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#222222")), spanStartPosition, spanEndPosition,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), spanStartPosition, spanEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      view.text = spannableStringBuilder
      // Each bind sets a fresh layout manager and, when the order has SKUs, an image adapter built
      // from this order.
      binding.rvSkuList.setHasFixedSize(true)
      binding.rvSkuList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      orderItem.items?.let { binding.rvSkuList.setAdapter(SkuImageAdapter(context, it.toMutableList())) }
      // Listeners are reset on every bind, so a recycled row reports the order it now shows; a tap
      // on the strip passes the order number and its SKUs.
      binding.skuClickArea.setOnClickListener { listener?.onOrderSkusClicked(orderItem.sn, orderItem.items) }
      binding.orderClickArea.setOnClickListener { listener?.onOrderClicked(orderItem) }
    }
  }

  companion object {
    /**
     * Must equal the type stored on order items, or onCreateViewHolder throws for them.
     */
    const val ORDER_VIEW_TYPE = 8
    val STATUS_PENDING = "PENDING"
    val STATUS_PREPARING = "PREPARING"
    val STATUS_SHIPPING = "SHIPPING"
    val STATUS_DELIVERED = "DELIVERED"
    val STATUS_NOT_SIGN = "NOT_SIGN"
    val STATUS_CLOSED = "CLOSED"
  }
}
