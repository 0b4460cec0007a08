/*
 * Binds one package item to an image cell, showing the gift badge only when the type is exactly
 * "GIFT", and loads its image with a default photo.
 */
package unnamed

import android.view.View
import com.fd.mod.trade.model.pay.PackageItem

class PackageItemViewHolder3(view: View) : BaseViewHolder4<CheckoutPackageItemImageBinding>(view) {

    fun bind(packageItem: PackageItem) {
        binding.giftBadge.visibility = if ("GIFT" == packageItem.type) View.VISIBLE else View.GONE
        itemView.let {
            ImageLoader2.loadImageWithDefaultPhoto(it.context, packageItem.image, binding.image)
        }
    }
}
