/*
 * Hosts the refund camera flow. start launches it for a result with an action and camera and risk
 * configs, and onCreate copies these into a RefundCameraViewModel before requesting camera
 * permission. If the permission is granted, CameraFragment is shown; otherwise
 * CameraPermissionFragment is shown, both in one container. A non-null result from the view model
 * is returned with the source path and device info before the activity finishes. attachBaseContext
 * fixes the locale from a saved language setting or the system language.
 */
package com.fd.mod.camera.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fd.api.globalapi.model.Lang
import com.fd.mod.camera.R
import com.fd.mod.camera.fragment.CameraFragment
import com.fd.mod.camera.service.CameraProcessService
import com.fd.mod.camera.util.CameraUtils
import com.fd.mod.refund.model.RefundCameraConfig
import com.fd.mod.refund.model.RefundDetectRiskConfig
import java.util.Locale
import unnamed.ActivityCameraProcessBinding
import unnamed.CameraPermissionFragment
import unnamed.PermissionRequester2
import com.google.firebase.annotations.PublicApi
import unnamed.RefundCameraViewModel
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import unnamed.WindowInsetsHelper

class CameraProcessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCameraProcessBinding
    private lateinit var model: RefundCameraViewModel

    companion object {
        // 透传参数key
        const val ACTION_KEY = "action"


        // 透传入参
        const val REFUND_CAMERA_CONFIG_KEY = "refund_camera_config"
        // 透传出参
        const val REFUND_CAMERA_RESULT_KEY = "refund_camera_result"

        // 透传出参
        const val REFUND_CAMERA_DEVICE_INFO_KEY = "refund_camera_device_info"


        // 透传入参
        const val REFUND_DETECT_RISK_CONFIG_KEY = "refund_detect_risk_config"

        const val KEY_ERR_CODE = "key_err_code"

        /**
         * The risk config may be null, but onCreate closes the activity when the action is null or
         * empty or the camera config is missing.
         */
        @PublicApi
        @JvmStatic
        fun start(
            activity: AppCompatActivity,
            requestCode: Int,
            action: String?,
            refundCameraConfig: RefundCameraConfig,
            refundDetectRiskConfig: RefundDetectRiskConfig?
        ) {
            val intent = Intent(activity, CameraProcessActivity::class.java)
            intent.putExtra(ACTION_KEY, action)
            intent.putExtra(REFUND_CAMERA_CONFIG_KEY, refundCameraConfig)
            intent.putExtra(REFUND_DETECT_RISK_CONFIG_KEY, refundDetectRiskConfig)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private fun applyStatusBarStyle() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsHelper(window, binding.container).apply {
            setTypes(WindowInsetsCompat.Type.statusBars())
            setBehavior(2)
        }
    }

    private fun observeResult() {
        // Null values are ignored; the first non-null result sets RESULT_OK with action, result
        // and device-info extras and finishes, so the caller gets them in onActivityResult.
        model.resultLiveData.observe(this) {
            if (it != null) {
                val intent = Intent()
                intent.putExtra(ACTION_KEY, model.sourcePath)
                intent.putExtra(REFUND_CAMERA_RESULT_KEY, it)
                intent.putExtra(REFUND_CAMERA_DEVICE_INFO_KEY, model.deviceInfo)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun showCameraFragment() {
        // The tag check keeps a repeated call from replacing an already shown fragment with a
        // fresh instance.
        if (null != supportFragmentManager.findFragmentByTag("CameraFragment")) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, CameraFragment(), "CameraFragment")
            .commit()
    }

    private fun showPermissionFragment() {
        if (null != supportFragmentManager.findFragmentByTag("CameraPermissionFragment")) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, CameraPermissionFragment(), "CameraPermissionFragment")
            .commit()
    }

    fun requestCameraPermission() {
        PermissionRequester2.with(this@CameraProcessActivity)
            .request(Manifest.permission.CAMERA)
            .onResult { isAllGranted, granted, denied ->
                if (granted.isNotEmpty()) {
                    showCameraFragment()
                } else {
                    showPermissionFragment()
                }
            }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applyLocale(newBase))
    }

    private fun applyLocale(newBase: Context): Context {
        // A stored id of 0 means no explicit choice. Example: id 0 with a French system language
        // picks the Lang whose locale language is fr, ignoring case; a non-zero id with no
        // matching Lang, or no language match, falls back to English.
        val langId = newBase.getSharedPreferences("public_file", Context.MODE_PRIVATE)
            .getInt("MULTI_LANG_SETTING", 0)

        val locale = if (langId != 0) {
            val lang = Lang.values().find { it.id == langId }
            lang?.locale ?: Locale.ENGLISH
        } else {
            val sysLoc = Resources.getSystem().configuration.locale
            val lang = Lang.values().find {
                it.locale.language.equals(sysLoc.language, ignoreCase = true)
            }
            lang?.locale ?: Locale.ENGLISH
        }

        // Locale.setDefault changes the default for the whole process, not just this activity;
        // fontScale 1.0 ignores the user's font-size setting for this context.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        config.fontScale = 1.0f
        return newBase.createConfigurationContext(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CameraUtils.applicationContext = applicationContext
        CameraProcessService.start(this)
        //清理老的照片文件
        CameraUtils.cleanOldRefundCameraFiles()

        model = ViewModelProvider(this)[RefundCameraViewModel::class.java]
        model.sourcePath = intent.getStringExtra(ACTION_KEY)
        model.config = intent.getParcelableExtra(REFUND_CAMERA_CONFIG_KEY)
        model.riskConfig = intent.getParcelableExtra(REFUND_DETECT_RISK_CONFIG_KEY)
        // Without an action or camera config there is nothing to run, so the activity closes
        // before inflating the layout or observing anything.
        if (model.sourcePath.isNullOrEmpty() || null == model.config) {
            finish()
            return
        }

        binding = ActivityCameraProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeResult()
        requestCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // This is posted on the container with a 500 ms delay and repeats on every resume, so the
        // insets setup runs again each time the activity returns to the foreground.
        binding.container.postDelayed({
            applyStatusBarStyle()
        }, 500)
    }
}
