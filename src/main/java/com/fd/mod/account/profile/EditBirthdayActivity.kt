/*
 * Shows the birthday and the age switch from the cached profile, and lets the user pick a new date
 * with a date picker. Saving sends the picked date, or null if none was picked, together with the
 * switch state through ProfileSettingsRepository. On success the profile cache is refreshed and
 * the screen closes. On failure a toast appears and the screen stays open.
 */
package com.fd.mod.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brimeto.android.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.BindingHelper
import unnamed.CustomerProfileCache
import unnamed.DatePickerHelper
import unnamed.ProfileBirthdayBinding
import unnamed.ProfileSettingsRepository
import unnamed.RequestCallbacks
import unnamed.TaskExecutor
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.showWaitingDialog

/**
 * Edits the birthday of the cached profile and whether the age shows on the public profile; save
 * sends both.
 */
class EditBirthdayActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditBirthdayActivity::class.java))
        }
    }

    lateinit var binding: ProfileBirthdayBinding

    /** The picked birthday; null keeps the profile's. */
    private var birthday: Date? = null

    /**
     * Every pick replaces the date to save and the text shown; the picker's second argument is
     * ignored.
     */
    private val datePicker = DatePickerHelper { date, _ ->
        birthday = date
        showBirthday(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingHelper.setContentView(this, R.layout.activity_edit_birthday)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        val profile = CustomerProfileCache.getInstance().getProfile()
        // 0 means no birthday set.
        if (profile != null && profile.birthday > 0) {
            // The stored value is in seconds and Date takes milliseconds, so 86400 becomes
            // 86400000.
            showBirthday(Date(profile.birthday * 1000))
        }
        // A missing profile or display switch leaves the switch unchecked.
        binding.switchPublicOnProfile.isChecked = profile?.displaySwitch?.age == true
        datePicker.createDialog(this)
        // The 1000 ms throttle drops repeated taps, so a quick double tap opens the picker or
        // sends the save once.
        binding.clBirthday.setOnThrottledClickListener(1000L) { datePicker.show() }
        binding.tvSave.setOnThrottledClickListener(1000L) { save() }
    }

    private fun showBirthday(date: Date) {
        // MM and dd are zero-padded, so month 3 and day 5 appear as 03 and 05.
        binding.tvCurrentBirthday.text = SimpleDateFormat("yyyy.MM.dd").format(date)
    }

    private fun save() {
        showWaitingDialog(supportFragmentManager)
        ProfileSettingsRepository.birthdayAndAgeUpdate(birthday, binding.switchPublicOnProfile.isChecked).apply {
            // A response of false is shown as data_error and keeps the screen open. The last
            // callback closes the waiting dialog shown above.
            attach(lifecycle, RequestCallbacks({ success ->
                if (!success) {
                    Toaster.show(R.string.data_error)
                    return@RequestCallbacks
                }
                CustomerProfileCache.getInstance().refreshProfile()
                finish()
            }, { error ->
                Toaster.showError(error)
            }, {
                dismissWaitingDialog(supportFragmentManager)
            }))
            // Runs after attach, so the callbacks are bound to this activity's lifecycle before
            // the request starts.
            TaskExecutor.getInstance().execute(this)
        }
    }
}
