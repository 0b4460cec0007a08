/*
 * Provides the shop tab's selected and unselected icon URLs and the message tab's resources. It
 * also binds the shop tab by storing its jump URL in preferences and setting a localized title.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import android.widget.TextView
import com.brimeto.android.R
import com.brimeto.android.model.NavigationData
import com.brimeto.android.model.NavigationIconInfo

object IconUrlMapper {
    @JvmStatic
    @PublicApi
    fun getUnselectedIconUrl(info: NavigationIconInfo): String {
        // A missing URL becomes an empty string rather than null.
        return info.shop_unselected ?: ""
    }

    @JvmStatic
    @PublicApi
    fun getSelectedIconUrl(info: NavigationIconInfo): String {
        return info.shop_selected ?: ""
    }

    fun getMessageIconRes(): Int {
        return R.drawable.slt_bottom_tab_message
    }

    fun getMessageTitleRes(): Int {
        return R.string.customer_service_board_message
    }

    fun bindShopTab(
        data: NavigationData?,
        tv: TextView
    ) {
        if (data == null) {
            return
        }
        if (data.shopUrl.isNullOrEmpty()) {
            // An empty or missing shop URL clears the stored jump URL so a stale one isn't reused.
            IntPrefStore.remove("homeShopTabJumpUrl")
        } else {
            IntPrefStore.putString("homeShopTabJumpUrl", data.shopUrl)
        }

        val titleMap = data.shopTitle
        // Uses the title for the current locale, else the English one; if both are empty, the
        // TextView keeps its text.
        val title = titleMap?.get(AppInfoUtils.getLocale()) ?: data.shopTitle?.get("en")
        title.takeIf { it.isNullOrEmpty().not() }?.let {
            tv.text = it
        }
    }
}
