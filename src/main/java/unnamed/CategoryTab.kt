/*
 * Supplies the bottom tab's title and icon, choosing Discover or Categories from a feature flag.
 */
package unnamed

import com.brimeto.android.R

object CategoryTab {

    /**
     * Both getters read the flag on each access, so a flag change shows on the next read.
     */
    val title: String
        get() {
            if (BridgeRegistry.getInstance(DiscoverTabFeature::class.java).isDiscoverEnabled()) {
                return ViewUtils2.getStringRes(R.string.discover)
            } else {
                return ViewUtils2.getStringRes(R.string.Categories)
            }
        }

     val icon: Int
        get() {
            if (BridgeRegistry.getInstance(DiscoverTabFeature::class.java).isDiscoverEnabled()) {
                return R.drawable.slt_bottom_tab_discover
            } else {
                return R.drawable.slt_bottom_tab_category
            }
        }

}
