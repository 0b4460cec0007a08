/*
 * Binds a PackageInfo to a checkout row. The row shows a horizontal list of the package's items
 * with an 8 dp trailing gap after each item. A click anywhere on the package layout passes the
 * package to an optional callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageInfoWrapper

class PackageInfoViewHolder2(view: View) : BindingViewHolder6<CheckoutItemPackageBinding>(view) {
    
    /**
     * Set once per holder, because adding the decoration on every bind would stack the offsets.
     */
    init {
        binding.packageList.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.packageList.addItemDecoration(ItemSpacingDecoration())
    }
    
    @SuppressLint("SetTextI18n")
    fun bind(dataWrapper: PackageInfoWrapper, clickPackage: ((PackageInfo) -> Unit)? = null) {
        val packageInfo = dataWrapper.packageInfo
        
        // The listener is replaced on each bind, so it holds the current package. A null callback
        // makes clicks do nothing.
        binding.packageLayout.setOnClickListener {
            clickPackage?.invoke(packageInfo)
        }
        bindPackageItems(packageInfo)
    }
    
    fun bindPackageItems(packageInfo: PackageInfo) {
        // A new adapter is built on every bind; null items leave it empty.
        val adapter = PackageItemAdapter()
        packageInfo.items?.let {
            adapter.items.addAll(it)
        }
        binding.packageList.adapter = adapter
    }
    
    internal class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            
            val context = view.context
            // In right-to-left layouts the 8 dp gap goes on the left, and otherwise on the right,
            // so it always follows each item in reading order.
            if (isRtl(context)) {
                outRect.set(DensityUtils2.dpToPx(8f), 0, 0, 0)
            } else {
                outRect.set(0, 0, DensityUtils2.dpToPx(8f), 0)
            }
        }
    }
}
