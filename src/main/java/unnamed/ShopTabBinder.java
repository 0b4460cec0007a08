package unnamed;

import com.brimeto.android.model.NavigationIconInfo;

/** The shop tab's icons in the bottom bar's navigation config. */
public final class ShopTabBinder {

    private ShopTabBinder() {
    }

    public static String getSelectedIconUrl(NavigationIconInfo info) {
        return info.getShop_selected();
    }

    public static String getUnselectedIconUrl(NavigationIconInfo info) {
        return info.getShop_unselected();
    }
}
