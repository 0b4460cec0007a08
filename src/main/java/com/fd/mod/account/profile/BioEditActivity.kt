/*
 * Lets the user edit a profile bio in a text field and save it through ProfileSettingsRepository.
 * The bio passed in at launch fills the field before the text watcher is attached. After that,
 * every edit updates the character counter and is cut back whenever the text reaches the newline
 * limit. Saving shows a non-cancelable dialog, runs the update task tied to the activity
 * lifecycle, and on success refreshes the cached profile and closes the screen.
 */
package com.fd.mod.account.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import unnamed.ActivityBioEditBinding
import unnamed.BindingHelper
import unnamed.ColorResolver
import unnamed.CustomerProfileCache
import unnamed.GifWaitingDialog
import unnamed.ProfileSettingsRepository
import unnamed.RequestCallbacks
import unnamed.TaskExecutor

class BioEditActivity : FordealBaseActivity() {

    companion object {
        const val EXTRA_BIO_CONTENT = "bio_content"

        /**
         * A null bioContent is allowed; initView turns it into an empty field.
         */
        fun start(context: Context, bioContent: String?) {
            val intent = Intent(context, BioEditActivity::class.java).apply {
                putExtra(EXTRA_BIO_CONTENT, bioContent)
            }
            context.startActivity(intent)
        }

        /**
         * Used here only in the counter text; the shown code does not cut input at this length.
         */
        const val MAX_LENGTH = 200
        const val MAX_LINES = 5
    }

    /**
     * Lazy, so the dialog is created on the first save only; it cannot be dismissed by the user
     * and is closed by the request's last callback.
     */
    val loadingDialog by lazy {
        GifWaitingDialog().apply {
            setCancelable(false)
        }
    }
    lateinit var viewBinding: ActivityBioEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set here before initView and setupListeners, which both read it.
        viewBinding = BindingHelper.setContentView(this, R.layout.activity_bio_edit)
        initView()
        setupListeners()
    }

    private fun setupListeners() {
        viewBinding.ivBack.setOnClickListener {
            // Disables the button for 1000 ms so a double tap cannot trigger a second back press
            // or a second save request.
            viewBinding.ivBack.isClickable = false
            onBackPressed()
            viewBinding.ivBack.postDelayed({ viewBinding.ivBack.isClickable = true }, 1000L)
        }

        viewBinding.tvSave.setOnClickListener {
            viewBinding.tvSave.isClickable = false
            submitBio()
            viewBinding.tvSave.postDelayed({ viewBinding.tvSave.isClickable = true }, 1000L)
        }

        viewBinding.etBio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCounter()
                // Five newlines means six lines, so this fires on the sixth line; four newlines
                // (five lines) pass.
                if (exceedsLineLimit(s)) {
                    val content = s?.toString().orEmpty()
                    // Only a collapsed cursor is handled; with a selected range the over-long text
                    // is left as is.
                    if (viewBinding.etBio.selectionEnd == viewBinding.etBio.selectionStart) {
                        val lastChar = content.getOrNull(viewBinding.etBio.selectionEnd - 1)
                        if (lastChar == '\n') {
                            // 光标前是刚输入的回车，仅删除这个回车
                            replaceTextAndNotify(this, content.removeRange(viewBinding.etBio.selectionStart - 1, viewBinding.etBio.selectionEnd))
                        } else {
                            // Covers pasted or mid-text input: everything from the fifth newline
                            // on is dropped.
                            val safeContent = takeLines(content, MAX_LINES)
                            replaceTextAndNotify(this, safeContent)
                        }
                        return
                    }
                }
            }
        })
    }

    private fun initView() {
        // Set before the watcher exists, so an initial bio with too many lines is not trimmed.
        val bio = intent.getStringExtra(EXTRA_BIO_CONTENT).orEmpty()
        viewBinding.etBio.setText(bio)
        updateCounter()
    }

    /**
     * Keeps text up to, but not including, the maxLines-th newline; "a\nb\nc\nd\ne\nf" with 5
     * stops at the newline at index 9 and returns "a\nb\nc\nd\ne".
     */
    private fun takeLines(text: String, maxLines: Int): String {
        var lines = 0
        var lastIndex = 0
        for (index in text.indices) {
            if (text[index] == '\n') {
                lines++
            }
            if (lines >= maxLines) {
                break
            }
            lastIndex = index + 1
        }
        return text.substring(0, lastIndex)
    }

    private fun exceedsLineLimit(editable: Editable?): Boolean {
        var lines = 0
        editable?.forEach { if (it == '\n') lines++ }
        return lines >= MAX_LINES
    }

    private fun submitBio() {
        showLoading()
        val bio = viewBinding.etBio.text.toString()
        // The third callback closes the loading dialog.
        ProfileSettingsRepository.bioUpdate(bio).apply {
            attach(lifecycle, RequestCallbacks({
                onSaveSuccess(it)
            }, { error ->
                showError(error)
            }, {
                dismissLoading()
            }))
            TaskExecutor.getInstance().execute(this)
        }
    }

    private fun onSaveSuccess(success: Boolean) {
        // A false result keeps the user on the screen with the text unchanged so they can retry.
        if (!success) {
            Toaster.show(R.string.data_error)
            return
        }
        CustomerProfileCache.getInstance().refreshProfile()
        finish()
    }

    private fun showError(error: Any?) {
        Toaster.showError(error)
    }

    private fun replaceTextAndNotify(watcher: TextWatcher, result: String) {
        // The watcher is detached first so that setText does not call afterTextChanged again and
        // loop.
        viewBinding.etBio.removeTextChangedListener(watcher)
        viewBinding.etBio.setText(result)
        viewBinding.etBio.setSelection(result.length)
        viewBinding.etBio.addTextChangedListener(watcher)
        Toaster.show(ColorResolver.getString(R.string.bio_input_line_limit_tips))
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounter() {
        // For example, a 37-character bio shows "37/200".
        viewBinding.tvCount.text = "${viewBinding.etBio.text?.length ?: 0}/$MAX_LENGTH"
    }

    private fun showLoading() {
        loadingDialog.showSafely(supportFragmentManager, "")
    }

    private fun dismissLoading() {
        loadingDialog.dismissAllowingStateLoss()
    }
}
