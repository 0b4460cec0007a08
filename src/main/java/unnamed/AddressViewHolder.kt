/*
 * Fills the checkout address card from a CheckoutInfo and reports the user's address choice
 * through the adapter listener. bind either shows the empty state, whose add button calls
 * onAddressSelect(null), or shows the address with an optional location tip and pickup or delivery
 * styling. showLoading and hideLoading toggle an overlay and its animation together.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.brimeto.android.ui.trade.model.address.Address

/**
 * 列表子holder地址信息
 */
class AddressViewHolder(view: View) : BindingViewHolder6<AddressBinding>(view) {
    /**
     * True until the first bind with no address; that bind notifies the listener once, and later
     * ones only rewire the add button.
     */
    private var emptyStateShown = true

    private val titleView = binding.tvName

    private val addressView = binding.tvAddress

    private val phoneView = binding.tvPhone

    init {
        addressView.setTextWeight(600, true)
    }

    @SuppressLint("SetTextI18n")
    fun bind(checkoutInfo: CheckoutInfo, mInterface: CheckoutAdapter.Listener?) {
        val address = checkoutInfo.address
        // Rounds only the two bottom corners of the divider image by 8 dp; GranularRoundedCorners
        // takes top-left, top-right, bottom-right, bottom-left.
        com.bumptech.glide.Glide.with(binding.ivAddressLine)
            .load(
                ContextColorCompat.getDrawable(
                    itemView.context,
                    R.drawable.trade_checkout_address_line
                )
            )
            .transform(
                GranularRoundedCorners(
                    0f,
                    0f,
                    dp(8f),
                    dp(8f)
                )
            )
            .into(binding.ivAddressLine)
        if (address == null) {
            showEmptyState {
                mInterface?.onAddressSelect(null)
            }
            if (emptyStateShown) {
                mInterface?.onAddressSelect(null)
                emptyStateShown = false
            }
            return
        }
        // Views are reset on each bind because holders are reused; the tip stays hidden unless
        // non-empty text is found.
        binding.clAddress.visibility = View.VISIBLE
        binding.clEmptyAddress.visibility = View.GONE
        binding.tvLocationTip.visibility = View.GONE
        var locationTip = ""
        // The notice id is looked up as a string key and the text read from the first entry; a
        // missing map, key or entry leaves the tip hidden.
        checkoutInfo.locationLimitNotice?.let { locationId ->
            checkoutInfo.zebraIdKeyDataMap?.let { map ->
                locationTip = map[locationId.toString()]?.firstOrNull()?.getString("text") ?: ""
            }

            if (!TextUtils.isEmpty(locationTip)) {
                binding.tvLocationTip.visibility = View.VISIBLE
                binding.tvLocationTip.text = locationTip
            }
        }
        // Type 1 is treated as pickup: it gets the edit icon and the email line, which is hidden
        // when empty.
        val isPickup = address.type == 1
        if (isPickup) {
            binding.ivAddressArrow.setImageResource(R.drawable.ic_checkout_edit_pickup)

            binding.tvEmail.text = address.email
            if (address.email.isNullOrEmpty()) {
                binding.tvEmail.visibility = View.GONE
            } else {
                binding.tvEmail.visibility = View.VISIBLE
            }
        } else {
            binding.ivAddressArrow.setImageResource(R.drawable.trade_ic_right_arrow)

            binding.tvEmail.visibility = View.GONE
        }
        addressView.text = buildPickupAddress(
            itemView.context,
            isPickup,
            address.formattedStr ?: ""
        )
        // Example: firstname Ana and lastname null give Ana, the trim dropping the trailing space.
        titleView.text = ("${address.firstname ?: ""} ${address.lastname ?: ""}").trim()
        // Calling code and number join with no separator: 20 and 1001 show as 201001.
        phoneView.text = "${address.callingCode ?: ""}${address.phone ?: ""}"
        binding.clAddress.setOnClickListener {
            mInterface?.onAddressSelect(address)
        }
    }

    private fun showEmptyState(onAddAddress: () -> Unit) {
        binding.clAddress.visibility = View.GONE
        binding.clEmptyAddress.visibility = View.VISIBLE
        binding.tvAddAddress.setOnClickListener {
            onAddAddress()
        }
    }

    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.lottieLoading.playAnimation()
    }

    fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.lottieLoading.cancelAnimation()
    }
}
