/*
 * Decides whether the refund flow should be blocked on this device, using a remote switch plus
 * Google Play services, emulator and root checks. The remote config and both device checks are
 * each computed once per process through lazy values, so later calls reuse the first answer,
 * including a null config or a false result. checkAndReportRisk is the entry point:
 * computeRiskCode walks the checks in a fixed order, and on the first hit the risk activity is
 * started with that code. Emulator hits also log their reason and send an analytics event.
 */
package com.fd.mod.refund.risk

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.DeviceUtils
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.refund.model.RefundDetectRiskConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Locale
import unnamed.AppContext
import unnamed.Logger4
import unnamed.NetworkUtils2
import unnamed.RemoteConfigHelper

object RefundRiskDetector {

    private const val TAG = "RefundDetectRiskHelper"

    // Lazy 缓存风险检测结果（每项检测都有 runCatching 吃异常）
    private val configLazy: Lazy<RefundDetectRiskConfig?> = lazy { loadRiskConfig() }
    private val rootedLazy: Lazy<Boolean> = lazy { hasRootFiles() }
    private val emulatorLazy: Lazy<Boolean> = lazy { detectEmulatorSignals() }

    const val REQUEST_CODE = 124533

    fun getConfig() : RefundDetectRiskConfig? {
        return configLazy.value
    }


    /**
     * Reads the JSON under the remote key and parses it with Gson; a missing value or any parse
     * exception yields null, which computeRiskCode treats as checks off. Because configLazy keeps
     * the first result, this runs once, and later changes to the remote value are not re-read.
     */
    private fun loadRiskConfig(): RefundDetectRiskConfig? {
        val configStr = RemoteConfigHelper.getConfigValue("refund.detect.risk.switch")
        val gson = Gson()
        if (configStr == null) return null
        return try {
            gson.fromJson(
                configStr,
                object : TypeToken<RefundDetectRiskConfig?>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs four independent groups of checks in turn: Build properties, the network operator name,
     * known emulator device files and the Wi-Fi SSID. Each group sits in its own runCatching, so
     * an exception prints its stack trace and the next group still runs. The return inside each
     * lambda leaves this method (runCatching is inline), so the first match reports its reason and
     * yields true. False comes only when no group matches.
     */
    private fun detectEmulatorSignals(): Boolean {
        runCatching {
            // Each property is lowercased with null mapped to an empty string, so every pattern
            // below is lowercase and an absent field never matches.
            val fingerprint = Build.FINGERPRINT?.lowercase() ?: ""
            val hardware = Build.HARDWARE?.lowercase() ?: ""
            val product = Build.PRODUCT?.lowercase() ?: ""
            val model = Build.MODEL?.lowercase() ?: ""
            val brand = Build.BRAND?.lowercase() ?: ""
            val device = Build.DEVICE?.lowercase() ?: ""
            val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""

            Logger4.d(
                TAG,
                "fingerprint = $fingerprint, " +
                        "hardware = $hardware, " +
                        "product = $product, " +
                        "model = $model, " +
                        "brand = $brand, " +
                        "device = $device, " +
                        "manufacturer = $manufacturer"
            )

            if (fingerprint.startsWith("generic") || fingerprint.contains("vbox")) {
                reportEmulatorReason("build_fingerprint_generic_or_vbox")
                return true
            }
            if (hardware.contains("goldfish") || hardware.contains("ranchu") ||
                hardware.contains("vbox86") || hardware.contains("nox") ||
                hardware.contains("ttvm")
            ) {
                reportEmulatorReason("build_hardware_emulator")
                return true
            }
            if (product.contains("google_sdk") || product.contains("sdk_gphone") ||
                product.contains("vbox86p") || product.contains("emulator") ||
                product.contains("simulator")
            ) {
                reportEmulatorReason("build_product_emulator")
                return true
            }
            if (model.contains("google_sdk") || model.contains("emulator") ||
                model.contains("android sdk built for x86") ||
                model.contains("droid4x") || model.contains("tiantianvm")
            ) {
                reportEmulatorReason("build_model_emulator")
                return true
            }
            if (manufacturer.contains("genymotion") || manufacturer.contains("genymobile") ||
                brand.contains("genymotion")
            ) {
                reportEmulatorReason("build_genymotion")
                return true
            }
            // Both must start with "generic"; for example brand "generic_x86" with device "phone"
            // does not match here.
            if (brand.startsWith("generic") && device.startsWith("generic")) {
                reportEmulatorReason("build_brand_device_generic")
                return true
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            val tm = AppContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE)
                    as? TelephonyManager
            val op = tm?.networkOperatorName?.lowercase()
            // Compared after lowercasing, so "Android" in any case matches; a missing
            // TelephonyManager or operator name gives null and no match.
            if (op == "android") {
                reportEmulatorReason("network_operator_android")
                return true
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            for (file in emulatorFiles) {
                if (File(file).exists()) {
                    reportEmulatorReason("emulator_feature_file_exists")
                    return true
                }
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            // Exact, case-sensitive comparison with whatever SSID NetworkUtils2 returns.
            if (NetworkUtils2.getSsid() == "BlueStacks") {
                reportEmulatorReason("wifi_ssid_bluestacks")
                return true
            }
        }.onFailure { it.printStackTrace() }

        return false
    }

    private val rootPaths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/.magisk",
        "/data/adb/magisk",
        "/data/adb/modules",
        "/data/adb/ksu",
        "/system/xbin/daemonsu",
        "/system/bin/.ext/.su",
        "/system/usr/we-need-root/",
        "/cache/su",
        "/su/bin/su",
    )

    private val emulatorFiles = arrayOf(
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "/dev/socket/genyd",
        "/dev/socket/baseband_genyd",
        "/dev/goldfish_pipe",
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/ueventd.android_x86.rc",
        "/system/bin/x86.prop",
        "/fstab.vbox86",
        "/init.nox.rc"
    )

    /**
     * True if DeviceUtils reports root or any path in rootPaths exists. Each step has its own
     * runCatching, so a failure in the first still lets the path scan run. Unlike emulator hits,
     * root hits send no event.
     */
    private fun hasRootFiles(): Boolean {
        runCatching {
            if (DeviceUtils.isDeviceRooted()) {
                return true
            }
        }.onFailure { it.printStackTrace() }

        runCatching {
            for (path in rootPaths) {
                if (File(path).exists()) return true
            }
        }.onFailure { it.printStackTrace() }
        return false
    }

    /**
     * Returns true after launching RefundDetectRiskActivity with the risk code. Returns false when
     * no risk was found, which includes a config that is absent or switched off.
     */
    fun checkAndReportRisk(context: Context) : Boolean {
        val riskCode = computeRiskCode(context)
        if (riskCode != null) {
            RefundDetectRiskActivity.start(context, riskCode)
            return true
        }
        return false
    }

    /**
     * Checks run in this order and the first hit wins: Play services missing (only when
     * needGoogleService is true) gives -1001, emulator gives -1004, root gives -1005. For example,
     * a rooted emulator with services present returns -1004. isOn and needGoogleService are
     * compared to true, so null counts as off. Any exception outside the inner runCatching blocks
     * is printed and yields null.
     */
    private fun computeRiskCode(context: Context): Int?  {
        try {
            val config = getConfig() ?: return null
            if (config.isOn != true) return null
            if (config.needGoogleService == true &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                return -1001
            }
            runCatching {
                if (isEmulatorRisk()) {
                    return -1004
                }
            }.onFailure { it.printStackTrace() }

            runCatching {
                if (isRootedRisk()) {
                    return -1005
                }
            }.onFailure { it.printStackTrace() }

        }catch (e : Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun isEmulatorRisk() : Boolean {
        return isEmulatorCached()
    }

    /**
     * Public accessor to the cached result; whichever caller reads it first runs
     * detectEmulatorSignals, and with it the emulator event, at most once per process.
     */
    fun isEmulatorCached(): Boolean {
        return emulatorLazy.value
    }

    private fun isRootedRisk() : Boolean {
        return isRootedCached()
    }

    fun isRootedCached(): Boolean {
        return rootedLazy.value
    }

    /**
     * The reason is logged and sent as the "refund_detect_risk_emulator" event; a failure to send
     * is printed and never reaches the detection.
     */
    private fun reportEmulatorReason(reason: String) {
        Logger4.d(TAG, "emulator reason = $reason")
        runCatching {
            EventCenter.getInstance().logEvent(null, "refund_detect_risk_emulator", reason)
        }.onFailure { it.printStackTrace() }
    }
}
