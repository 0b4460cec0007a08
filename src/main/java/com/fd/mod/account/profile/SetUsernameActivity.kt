/*
 * Lets the user edit their username, showing a live homepage URL preview and checking availability
 * before allowing a save. The field is prefilled from CustomerProfileCache. Each edit cancels the
 * last check, returns to idle and schedules a new check 1000 ms later on the main-thread handler.
 * The check result moves `state` to available or unavailable, and one observer maps `state` onto
 * every indicator view and the confirm button. Confirm submits the trimmed text, refreshes the
 * cached profile on success and finishes.
 */
package com.fd.mod.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.brimeto.android.R
import com.brimeto.android.model.account.UsernameCheckResult
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.ActivitySetUsernameBinding
import unnamed.ColorResolver
import unnamed.CustomerProfileCache
import androidx.databinding.DataBindingUtil
import unnamed.LifecycleAwareTask
import androidx.lifecycle.MutableLiveData
import com.google.firebase.annotations.PublicApi
import unnamed.ProfileSettingsRepository
import unnamed.RequestCallbacks
import unnamed.TaskExecutor
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.showWaitingDialog

/**
 * 设置用户名
 */
class SetUsernameActivity : BaseActivity() {

    private lateinit var binding: ActivitySetUsernameBinding

    /**
     * Holds one of the STATE_* constants and starts at STATE_IDLE. Views change only through the
     * observer in observeState, not directly from callbacks.
     */
    private val state = MutableLiveData(STATE_IDLE)

    //最后一次校验请求，输入变化时取消
    private var asyncTask: LifecycleAwareTask<UsernameCheckResult>? = null

    //输入停止后延迟校验用户名
    private val debounceHandler = object : Handler(Looper.getMainLooper()) {
        // Any message triggers a check, whatever its `what`. It runs on the main looper, so it may
        // read the EditText and set `state.value`.
        override fun handleMessage(msg: Message) {
            checkUsername()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_username)

        initView()
        observeState()
    }

    override fun onDestroy() {
        // Drops a pending delayed check so checkUsername cannot run against this activity's views
        // after it is destroyed.
        debounceHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initView() {

        binding.backButton.setOnClickListener {
            finish()
        }

        // Clicks within 1000 ms of each other are throttled. The keyboard is hidden before the
        // waiting dialog appears.
        binding.tvConfirm.setOnThrottledClickListener(1000L) {
            KeyboardUtils.hideSoftInput(binding.etUsername)
            submitUsername()
        }
        binding.ivClear.setOnThrottledClickListener(1000L) {
            binding.etUsername.setText("")
        }

        val info = CustomerProfileCache.getInstance().getProfile()

        var username = info?.username

        // The text is set before the TextWatcher is added below, so prefilling does not call
        // resetCheck. The screen opens idle with confirm disabled until the user edits.
        if (!TextUtils.isEmpty(username)) {
            binding.etUsername.setText(username)
            binding.etUsername.setSelection(binding.etUsername.length())
        }

        // A null username becomes "" only for the non-null preview parameter; the field itself
        // stays empty.
        if (username == null) {
            username = ""
        }

        showUrlPreview(username)

        KeyboardUtils.showSoftInput(binding.etUsername)

        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change, including the clear button's setText(""), goes through resetCheck.
            override fun afterTextChanged(s: Editable?) {
                resetCheck()
            }
        })
    }

    /**
     * Nothing happens when the cached profile or its homepageUrlPre is null, so the previous
     * preview text stays. If the prefix is 20 characters long and the username is "abc", the
     * colour span covers positions 20 to 23.
     */
    private fun showUrlPreview(username: String) {
        val builder = SpannableStringBuilder()

        val info = CustomerProfileCache.getInstance().getProfile()

        info?.homepageUrlPre?.let {
            builder.append(it)
            if (!TextUtils.isEmpty(username)) {
                val start = builder.length
                builder.append(username)
                builder.setSpan(
                    ForegroundColorSpan(ColorResolver.getColor(R.color.f_black)),
                    start,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvUrlPreview.text = builder
        }
    }

    /**
     * Each branch sets all four indicator views and the confirm button, so the result never
     * depends on the previous state. Only STATE_AVAILABLE enables confirm. The clear icon shows in
     * idle or unavailable only while the field is focused and non-empty.
     */
    private fun observeState() {
        state.observe(this) {
            when (it) {
                STATE_IDLE -> {
                    if (binding.etUsername.hasFocus()) {
                        binding.ivClear.visibility =
                            if (TextUtils.isEmpty(binding.etUsername.text)) View.GONE else View.VISIBLE
                    } else {
                        binding.ivClear.visibility = View.GONE
                    }

                    binding.availableView.visibility = View.GONE
                    binding.checkingView.visibility = View.GONE
                    binding.tvError.visibility = View.GONE

                    binding.tvConfirm.isEnabled = false
                }
                STATE_CHECKING -> {
                    binding.ivClear.visibility = View.GONE
                    binding.availableView.visibility = View.GONE
                    binding.checkingView.visibility = View.VISIBLE
                    binding.tvError.visibility = View.GONE

                    binding.tvConfirm.isEnabled = false
                }
                STATE_AVAILABLE -> {
                    binding.ivClear.visibility = View.GONE
                    binding.availableView.visibility = View.VISIBLE
                    binding.checkingView.visibility = View.GONE
                    binding.tvError.visibility = View.GONE

                    binding.tvConfirm.isEnabled = true
                }
                STATE_UNAVAILABLE -> {
                    if (binding.etUsername.hasFocus()) {
                        binding.ivClear.visibility =
                            if (TextUtils.isEmpty(binding.etUsername.text)) View.GONE else View.VISIBLE
                    } else {
                        binding.ivClear.visibility = View.GONE
                    }

                    binding.availableView.visibility = View.GONE
                    binding.checkingView.visibility = View.GONE
                    binding.tvError.visibility = View.VISIBLE

                    binding.tvConfirm.isEnabled = false
                }
            }
        }
    }

    private fun showLoadingDialog() {
        showWaitingDialog(supportFragmentManager)
    }

    private fun dismissLoadingDialog() {
        dismissWaitingDialog(supportFragmentManager)
    }

    private fun resetCheck() {
        // The username is trimmed, so "  ab " is previewed and checked as "ab".
        val username = binding.etUsername.text.toString().trim()
        showUrlPreview(username)
        // Detaching the previous request keeps a late result for older text from changing `state`.
        asyncTask?.detach()
        // 1 is STATE_IDLE.
        state.value = 1
        scheduleDebounce()
    }

    private fun scheduleDebounce() {
        // Clearing first means only the last edit in a burst fires. Edits at t=0 and t=600 ms
        // produce a single check at t=1600 ms.
        debounceHandler.removeCallbacksAndMessages(null)
        debounceHandler.sendEmptyMessageDelayed(0, 1000)
    }

    fun checkUsername() {

        val username = binding.etUsername.text.toString().trim()
        // Empty or all-space input returns without changing `state`, so the screen stays idle with
        // confirm disabled.
        if (username.isEmpty()) {
            return
        }

        state.value = STATE_CHECKING
        // The task is kept so the next edit can detach it.
        asyncTask =
            ProfileSettingsRepository.checkUsername(username)?.apply {
                attach(this@SetUsernameActivity.lifecycle,
                    RequestCallbacks(
                        { result ->
                            if (result.checked) {
                                state.value = STATE_AVAILABLE
                            } else {
                                state.value = STATE_UNAVAILABLE
                                binding.tvError.text = result.failMsg
                            }
                        },
                        {
                            // A failed request goes back to idle rather than unavailable and shows
                            // the error as a toast.
                            state.value = STATE_IDLE
                            Toaster.showError(it)
                        }
                    ))
            }
        TaskExecutor.checkExecutor().execute(asyncTask)
    }

    private fun submitUsername() {
        // The waiting dialog shown here is closed by the third callback passed to RequestCallbacks
        // below.
        showLoadingDialog()
        val task = ProfileSettingsRepository.usernameUpdate(
            binding.etUsername.text.toString().trim())
        task.attach(lifecycle, RequestCallbacks(
            { success ->
                if (!success) {
                    Toaster.show(R.string.data_error)
                    return@RequestCallbacks
                }
                CustomerProfileCache.getInstance().refreshProfile()
                finish()
            },
            {
                Toaster.showError(it)
            },
            {
                dismissLoadingDialog()
            }
        ))
        TaskExecutor.submitExecutor().execute(task)
    }

    companion object {

        /**
         * These values are compared in observeState.
         */
        private const val STATE_IDLE = 1
        private const val STATE_CHECKING = 2
        private const val STATE_AVAILABLE = 3
        private const val STATE_UNAVAILABLE = 4

        @JvmStatic
        @PublicApi
        fun start(context: Context) {
            // No extras are passed; the screen reads everything it needs from
            // CustomerProfileCache.
            context.startActivity(Intent(context, SetUsernameActivity::class.java))
        }
    }
}
