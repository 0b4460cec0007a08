package unnamed;

import com.brimeto.android.model.ShopInfo;

/** The item detail page's rules on the shop that sells the item. */
public final class ShopInfoUtils {

    private ShopInfoUtils() {
    }

    /** The shop entry shows only for a known shop that is not hidden. */
    public static boolean shouldShow(ShopInfo shopInfo) {
        return shopInfo != null && !shopInfo.hidden;
    }
}
