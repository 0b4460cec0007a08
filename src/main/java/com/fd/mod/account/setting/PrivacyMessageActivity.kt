/*
 * Shows the message-permission choices from the shared SettingViewModel.config and saves the one
 * the user taps. onCreate inflates the binding, wires the back button and adapter, then fills the
 * list from the cached config. A tap goes through onOptionSelected to saveOption, which asks the
 * view model to save the chosen code together with the stored notification types.
 */
package com.fd.mod.account.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fd.models.customer.NotificationOption
import com.fd.models.customer.SaveNotificationConfigParam
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityPrivacyMessageBinding
import unnamed.NotificationAdapter
import unnamed.setTextWeight

class PrivacyMessageActivity : FordealBaseActivity() {

    private val viewModel by viewModels<SettingViewModel>()
    private val adapter = NotificationAdapter()

    private lateinit var binding: ActivityPrivacyMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindOptions()
    }

    private fun setupViews() = binding.run {
        backButton.setOnClickListener(::onBackClick)
        title.setTextWeight(600, true)
        recyclerView.adapter = adapter
        adapter.onItemClick = ::onOptionSelected
    }

    private fun bindOptions() {
        // With no config cached, the list stays empty, because this screen never requests the
        // config itself.
        val config = SettingViewModel.config ?: return
        val options = config.messagePermissionOptions.orEmpty()
        val current = config.messagePermission
        adapter.updateItems(options, current)
    }

    private fun onOptionSelected(option: NotificationOption) {
        saveOption(option)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun saveOption(option: NotificationOption) {
        val config = SettingViewModel.config ?: return
        // Only the message permission changes here, and the current notification types are resent
        // as they are so the save does not clear them.
        val param =
            SaveNotificationConfigParam(option.code, config.notificationTypes)

        // The success callback gets the server's result as its receiver, and the view model
        // updates the shared config only when that result is true.
        viewModel.saveNotificationConfig(param).setOnSuccess { setResultOk(this == true) }.execute(this)
    }

    private fun setResultOk(success: Boolean) {
        setResult(Activity.RESULT_OK)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PrivacyMessageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
