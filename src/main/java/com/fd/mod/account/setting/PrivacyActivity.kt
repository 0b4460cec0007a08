/*
 * Shows the user's current message permission and opens PrivacyMessageActivity to change it. The
 * label is filled in onCreate. It is filled again only when that screen returns RESULT_OK, reading
 * from SettingViewModel.config each time.
 */
package com.fd.mod.account.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import unnamed.ActivityPrivacyBinding
import unnamed.BindingUtil
import com.google.firebase.annotations.PublicApi
import unnamed.setTextWeight

class PrivacyActivity : FordealBaseActivity() {

    companion object {
        @PublicApi
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }

    private lateinit var binding: ActivityPrivacyBinding

    /**
     * The launcher is registered as a property initializer, which happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val messageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshMessagePermission()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_privacy)
        initViews()
        refreshMessagePermission()
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.setTextWeight(600, true)
        binding.layoutMessage.setOnClickListener {
            messageLauncher.launch(
                Intent(this, PrivacyMessageActivity::class.java)
            )
        }
    }

    private fun refreshMessagePermission() {
        // With no config loaded, the method returns early and the label keeps whatever text it
        // already had.
        val info = SettingViewModel.config ?: return
        val authority = info.messagePermission
        val options = info.messagePermissionOptions
        // The label shows the description of the first option whose code equals messagePermission.
        // If no option matches, or the option list is null, the label is set to empty text.
        val curOption = options?.firstOrNull { authority == it.code }
        binding.tvMessagePermission.text = curOption?.desc ?: ""
    }

}
