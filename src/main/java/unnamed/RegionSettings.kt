/*
 * Reads and writes region-related flags in PreferenceStore. It reports whether region switching is
 * limited, switches to a list's default region when the user has not set one, and turns the limit
 * on when no currency is stored.
 */
package unnamed

import android.text.TextUtils
import androidx.core.content.edit
import com.brimeto.android.model.RegionInfo

/**
 * 用于读取和个别和地域、语言相关的设置
 */
internal object RegionSettings {

    const val LIMIT_SWITCH_KEY = "limit_switch_region"

    /**
     * 是否限制切换用户选择的地域、语言
     */
    @JvmStatic
    fun isLimitSwitchRegion(): Boolean {
        return PreferenceStore.sharedPreferences.getBoolean(LIMIT_SWITCH_KEY, false)
    }

    /**
     * 选择默认的地域、语言信息
     */
    @JvmStatic
    fun selectDefaultRegion(list: List<RegionInfo>) {
        // The first entry that is both available and default wins; an empty list or no match
        // changes nothing.
        val default = list.firstOrNull { it.available && it.isDefault }
        if (default != null) {
            // 都没有设置时, 使用列表给出的默认值切换地域
            val userSetRegion = PreferenceStore["REGION_SETTING", ""]
            // An empty stored region, the default when none was saved, means the user never chose
            // one.
            if (TextUtils.isEmpty(userSetRegion)) {
                RegionUtils.switchRegion(default.region)
            }
        }
    }

    /**
     * 未设置过货币单位时, 开启切换限制
     */
    fun enableLimitSwitchIfNew() {
        val userSetCurrency = PreferenceStore["CURRENCY_UNIT", ""]
        if (TextUtils.isEmpty(userSetCurrency)) {
            // commit = true writes the flag to disk before returning.
            PreferenceStore.sharedPreferences.edit(commit = true) {
                putBoolean(LIMIT_SWITCH_KEY, true)
            }
        }
    }
}
