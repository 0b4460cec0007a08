/*
 * Lists the push notification types from the shared SettingViewModel.config, checks the ones
 * already enabled, and saves each toggle right away. setupViews routes adapter toggles to
 * saveOption, which rebuilds the enabled list from the cached config and sends it with the
 * unchanged message permission. A save replaces the cached config only when the server reports
 * success, so the next toggle starts from the last saved list.
 */
package com.fd.mod.account.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fd.models.customer.NotificationOption
import com.fd.models.customer.SaveNotificationConfigParam
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityPushNotificationsBinding
import unnamed.NotificationOptionAdapter
import unnamed.setTextWeight

class PushNotificationsActivity : FordealBaseActivity() {

    private val viewModel by viewModels<SettingViewModel>()
    private val adapter = NotificationOptionAdapter()

    private lateinit var binding: ActivityPushNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindOptions()
    }

    private fun setupViews() = binding.run {
        backButton.setOnClickListener(::onBackClick)
        title.setTextWeight(600, true)
        recyclerView.adapter = adapter
        adapter.toggleListener = ::onOptionToggled
    }

    private fun bindOptions() {
        val config = SettingViewModel.config ?: return
        val options = config.notificationTypeOptions.orEmpty()
        // Duplicate codes in the stored list collapse into one here.
        val selected = config.notificationTypes.orEmpty().toSet()
        adapter.setItems(options, selected)
    }

    private fun onOptionToggled(option: NotificationOption, checked: Boolean) {
        saveOption(option, checked)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun saveOption(option: NotificationOption, checked: Boolean) {
        val config = SettingViewModel.config ?: return
        // The list is built from the cached config, not from the adapter. For example, with [A, B]
        // stored, unchecking B sends [A], checking C sends [A, B, C], and checking A again adds
        // nothing.
        val myTypes = config.notificationTypes.orEmpty().toMutableList()
        if (checked) {
            if (option.code !in myTypes) {
                myTypes.add(option.code)
            }
        } else {
            myTypes.remove(option.code)
        }

        val param =
            SaveNotificationConfigParam(config.messagePermission, myTypes)

        viewModel.saveNotificationConfig(param).execute(this)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PushNotificationsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
