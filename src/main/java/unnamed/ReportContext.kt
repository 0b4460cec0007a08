/*
 * Collects device, app and network details into one object, and Gson serializes its fields,
 * private ones included, under the SerializedName keys. Most values are read once at construction
 * from DeviceInfo3, ServiceProvider.app() and Build. Locale, location and Wi-Fi details come from
 * fillNetworkInfo, which the init block runs and callers can run again to refresh the same
 * instance.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.gson.annotations.SerializedName

/**
 * The init block overwrites any values passed here for app_cur, app_lang, tz, net_type and geo. It
 * overwrites ssid and ssid_ip only when Wi-Fi reports a non-empty value for them.
 */
data class ReportContext(

    @SerializedName("app_region")
    var app_region: String = ServiceProvider.app().getRegion(),

    // Int.MAX_VALUE means the cell value is unavailable
    @SerializedName("bts_lac")
    var lac: String = DeviceInfo3.getCellLac().run { if (this == Int.MAX_VALUE) "" else toString() },

    @SerializedName("bts_cid")
    var cid: String = DeviceInfo3.getCellId().run { if (this == Int.MAX_VALUE) "" else toString() },

    @SerializedName("app_cur")
    var app_cur: String = "",

    @SerializedName("app_lang")
    var app_lang: String = "",

    @SerializedName("tz")
    var tz: String = "",

    @SerializedName("net_type")
    var net_type: String = "",

    @SerializedName("ssid")
    var ssid: String = "",

    @SerializedName("geo")
    var geo: String = "",

    @SerializedName("ssid_ip")
    var ssid_ip: String = "",

    @SerializedName("sampling")
    var sampling: Int = 0,
) {

    // This is declared before the init block so its initializer runs first. If it were placed
    // after the init block, its 0 would overwrite the RSSI that fillNetworkInfo sets.
    @SerializedName("wifi_strength")
    private var wifiStrength: Int = 0

    init {
        fillNetworkInfo()
    }

    @SerializedName("app_ver")
    private val appVer: String = DeviceInfo3.getVersionName()

    @SerializedName("app_build")
    private val appBuild: Int = DeviceInfo3.getVersionCode()

    @SerializedName("os_ver")
    private val osVer: String = DeviceInfo3.getOsVersion()

    @SerializedName("device_model")
    private val deviceModel: String = DeviceInfo3.getDeviceModel()

    @SerializedName("device_brand")
    private val deviceBrand: String? = Build.BRAND

    @SerializedName("jbk")
    private val jailbroken: Int = DeviceInfo3.isRooted()

    @SerializedName("tel_oper")
    private val telOper: String = DeviceInfo3.getNetworkOperatorName3()

    @SerializedName("aaid")
    private val aaid: String = ServiceProvider.app().getAaid()

    @SerializedName("screen")
    private val screen: String = DeviceInfo3.getScreenSize()

    @SerializedName("dpi")
    private val dpi: Int = DeviceInfo3.getDensityDpi()

    @SerializedName("bts_mcc")
    private val btsMcc: String = DeviceInfo3.getMcc()

    @SerializedName("bts_mnc")
    private val btsMnc: String = DeviceInfo3.getMnc()

    fun fillNetworkInfo(): ReportContext {
        // Any exception is printed and swallowed. Fields assigned before the failure keep their
        // new values, and the rest stay unchanged.
        try {
            // Latitude comes first, then longitude, joined by a comma; for example, 1.5 and 2.25
            // give "1.5,2.25".
            geo = "${ServiceProvider.app().getLatitude()},${ServiceProvider.app().getLongitude()}"
            app_cur = ServiceProvider.app().getCurrency()
            app_lang = ServiceProvider.app().getLanguage()
            tz = TimeZoneUtil.getTimeZone()
            net_type = NetworkUtil.getNetworkType(ServiceProvider.app().getContext()) ?: ""
            val wifiManager = ServiceProvider.app().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo? = wifiManager.getConnectionInfo()
            if (wifiInfo != null) {
                val wifiSSID = wifiInfo.getSSID()
                if (!TextUtils.isEmpty(wifiSSID)) {
                    // the SSID is reported wrapped in quotes
                    ssid = wifiSSID.replace("\"", "")
                }

                val ip = Formatter.formatIpAddress(wifiInfo.getIpAddress())
                if (!TextUtils.isEmpty(ip)) {
                    ssid_ip = ip
                }

                // This is the platform's RSSI in dBm, and it is stored only when connection info
                // exists.
                wifiStrength = wifiInfo.getRssi()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Returning this lets a refresh be chained.
        return this
    }
}
