/*
 * A screen where the user types a short text post, has it turned into images by the view model,
 * and opens them in a preview screen. A character filter and a line-count watcher limit the input.
 * The input container's bottom margin follows the keyboard height, which comes from an insets
 * animation callback on API 30+ or from a global layout listener on older versions. Submit hides
 * the keyboard, shows a waiting dialog and stores the textToImage job. The result observer uses a
 * result only while that job is set and not cancelled. If the text is not empty, back asks for
 * confirmation through a dialog fragment result.
 */
package com.brimeto.android.postnote.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.postnote.viewmodel.CreateTextPostViewModel
import com.brimeto.android.view.Toaster
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BackPressCallback
import unnamed.CancelableProgressDialog
import unnamed.CommonAlertDialogFragment
import unnamed.CreateTextPostBinding
import androidx.databinding.DataBindingUtil
import androidx.core.graphics.Insets
import unnamed.KeyboardUtils2
import unnamed.Logger4
import androidx.fragment.app.FragmentResultListener
import unnamed.Route
import unnamed.ViewInsetsHelper
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import unnamed.dp
import unnamed.hide
import unnamed.show

@Route("note_post_text2image")
class CreateTextPostActivity : FordealBaseActivity() {
    lateinit var viewBinding: CreateTextPostBinding

    /**
     * The height handled by the previous updateBottomMargin call, so the margin and hint are only
     * touched when the height changes.
     */
    var lastKeyboardHeight: Int = 0
    /**
     * IME height in pixels from computeImeHeight; 0 means the keyboard is hidden.
     */
    var keyboardHeight: Int = 0
    val bottomSpacing = 12.dp // 固定间距，单位dp
    val defaultBottomMargin = 43.dp

    /**
     * The running textToImage job. The observer only shows a result while this is non-null and not
     * cancelled. It is cleared after a result and by the waiting dialog's cancel lambda.
     */
    var job: Job? = null

    val viewModel by viewModels<CreateTextPostViewModel>()
    /**
     * Built once and reused for every submit. Its lambda cancels and clears job, so the observer
     * drops any result that arrives later.
     */
    val waitingDialog by lazy {
        CancelableProgressDialog {
            job?.cancel()
            job = null
        }
    }


    // 最大行数限制
    val maxLines = 10
    // 最大字符限制
    val maxCharacters = 150
    // 上次提示时间
    var lastToastTime = 0L
    val toastIntervalMillis = 2000L // 2秒间隔

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView<CreateTextPostBinding>(
            this,
            ItemDetailResources.layout.activity_create_text_post
        )
        onBackPressedDispatcher.addCallback(this, object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                // Text that is null or empty skips the prompt. The callback is disabled around the
                // dispatcher call so the back press reaches the next handler instead of coming
                // back into this one.
                if (viewBinding.inputEditText.text?.isEmpty() == false) {
                    requestExitConfirm()
                } else {
                    // 临时禁用回调
                    isEnabled = false
                    // 执行默认的返回操作
                    onBackPressedDispatcher.onBackPressed()
                    // 重新启用回调
                    isEnabled = true
                }
            }

        })

        // setupInputLimit runs inside bindListeners, so the filter and watchers are ready before
        // the keyboard opens 200 ms later.
        initView()
        bindListeners()
        setupKeyboardListener()
        showKeyboard()
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        // The text starts empty, so submit starts disabled at half alpha.
        updateSubmitButton()
    }

    /**
     * 绑定监听器
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun bindListeners() {

        // 监听返回
        viewBinding.backButton.setOnClickListener { v ->
            val view: View = v
            // Clicks are blocked for 1000 ms so rapid taps act once, then postDelayed turns them
            // back on.
            view.isClickable = false
            // Goes through the dispatcher, so the exit confirmation above still applies.
            onBackPressed()
            view.postDelayed({ view.setClickable(true) }, 1000)
        }

        // 监听键盘显示
        viewBinding.inputContainer.setOnClickListener { v ->
            val view: View = v
            view.isClickable = false

            showKeyboard()
            view.postDelayed({ view.setClickable(true) }, 1000)
        }

        // 监听完成
        viewBinding.submitButton.setOnClickListener { v ->
            val view: View = v
            view.isClickable = false
            // Elvis binds tighter than '>', so a missing layout counts as 0 lines. For example, 11
            // laid-out lines against maxLines 10 shows the toast and stops the submit.
            if (viewBinding.inputEditText.getLayout()?.lineCount ?: 0 > maxLines) {
                Toaster.show(com.fd.mod.itemdetail.ItemDetailResources.string.maximum_lines_limited_tips)
            } else if (viewBinding.inputEditText.text.length > maxCharacters) {
                Toaster.show(com.fd.mod.itemdetail.ItemDetailResources.string.maximum_characters_limited_tips)
            } else {
                // Only input within both limits gets here.
                KeyboardUtils2.hideKeyboard(viewBinding.inputEditText)

                viewBinding.hintText.show()

                waitingDialog.showSafely(
                    supportFragmentManager,
                    "CancelableProgressWaitingDialog"
                )
                waitingDialog.startDefaultCountdown()
                // The job is stored before any result can come, so the observer treats the result
                // as current.
                job = viewModel.textToImage(this, viewBinding.inputEditText.text.toString())
            }
            // Runs for every branch, so the button is re-enabled even after a toast.
            view.postDelayed({ view.setClickable(true) }, 1000)
        }



        // The filter and line watcher are installed before the watcher below, and both watchers
        // run on each edit.
        setupInputLimit()

        viewBinding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                updateSubmitButton()

                updateCountText()
            }
        })

        // Each emitted image list is checked against the current job.
        viewModel.getResultImages().observe(this) {
            // A null or cancelled job means the user cancelled or the result was already handled,
            // so the emission is ignored.
            job?.takeIf { !it.isCancelled } ?: run {
                Log.d("NotePostActivity", "Job was cancelled or null, ignoring result")
                return@observe
            }

            waitingDialog.setProgressValue(90)
            // An empty list opens no preview, but the dialog is still dismissed and the job
            // cleared below.
            if (it.isNotEmpty()) {
                val bundle = Bundle()
                // Query parameters from intentData go in first. Intent extras are added after, so
                // an extra with the same key overwrites them.
                intentData?.let { data ->
                    data.queryParameterNames?.let { names ->
                        names.forEach { key ->
                            bundle.putString(key, intentData?.getQueryParameter(key))
                        }
                    }
                }
                intent.extras?.let { bundle.putAll(it) }
                // The text is sent as UTF-8 bytes (Kotlin's default for toByteArray) encoded with
                // the standard Base64 alphabet.
                bundle.putString(
                    "content", Base64.encode(
                        viewBinding.inputEditText.text.toString().toByteArray()
                    )
                )
                TextPostPreviewActivity.start(this@CreateTextPostActivity, ArrayList(it), bundle)
            }
            waitingDialog.dismissAllowingStateLoss()
            job = null
        }
    }

    // 刷新字数显示
    @SuppressLint("SetTextI18n")
    private fun updateCountText() {
        val textLength = viewBinding.inputEditText.text.length
        // For example, 42 characters shows "42/150".
        viewBinding.countText.text = "$textLength/${maxCharacters}"
    }

    fun setupKeyboardListener() {
        // API 30+ follows the keyboard frame by frame during its animation. Older versions re-read
        // the insets on every layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewInsetsHelper.setWindowInsetsAnimationCallback(
                viewBinding.root,
                object : WindowInsetsAnimationCompat.Callback(0) {
                    // When the animation ends, the margin is fixed to the final height and the
                    // hint is shown or hidden to match the keyboard.
                    override fun onEnd(animation: WindowInsetsAnimationCompat) {
                        super.onEnd(animation)
                        updateBottomMargin()
                        val insets = ViewInsetsHelper.getRootWindowInsets(viewBinding.root)
                        if (insets != null) {
                            val currentHeight = insets.computeImeHeight()
                            if (currentHeight > 0) {
                                //显示了键盘，则隐藏”在下方按下点击“
                                if (viewBinding.hintText.visibility === View.VISIBLE) {
                                    viewBinding.hintText.hide()
                                }
                            } else {
                                //键盘隐藏后，显示提示
                                //显示了”在下方按下点击“，则不处理
                                if (viewBinding.hintText.visibility === View.VISIBLE) {
                                    // Returns only from onEnd, leaving the already visible hint as
                                    // it is.
                                    return
                                }
                                viewBinding.hintText.show()
                            }
                        }
                    }

                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: List<WindowInsetsAnimationCompat?>
                    ): WindowInsetsCompat {
                        // Called for each animation frame. updateBottomMargin ignores frames where
                        // the height did not change.
                        keyboardHeight = insets.computeImeHeight()
                        updateBottomMargin()
                        Log.e(
                            "NotePostActivity",
                            "lastKeyboardHeight: $lastKeyboardHeight ,keyboardHeight: $keyboardHeight"
                        )
                        return insets
                    }
                }
            )
        } else {
            // Fires on every layout, and updateBottomMargin skips repeats with the same height.
            viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val insets = ViewInsetsHelper.getRootWindowInsets(viewBinding.root)
                        if (insets != null) {
                            keyboardHeight = insets.computeImeHeight()
                            Log.e(
                                "NotePostActivity",
                                "lastKeyboardHeight: $lastKeyboardHeight ,keyboardHeight: $keyboardHeight"
                            )
                            updateBottomMargin()
                        }
                    }

                })
        }
    }

    /**
     * 计算键盘高度
     */
    fun WindowInsetsCompat.computeImeHeight(): Int {
        val windowInsets = this
        val imeVisible = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val barsInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )

        // The system bar insets are removed from the IME insets and the result is clamped at zero.
        // For example, IME bottom 900 and navigation bar 60 give 840, and a hidden keyboard gives
        // 0.
        val ime = Insets.max(Insets.subtract(imeVisible, barsInsets), Insets.NONE)


        // The IME inset sits in top or bottom, so abs(top - bottom) picks up whichever is set.
        @SuppressLint("WrongConstant") val currentHeight = ime.run { abs(this.top - this.bottom) }
        return currentHeight
    }

    /**
     * 设置输入限制
     */
    fun setupInputLimit() {
        // 输入过滤器，限制最大字符数

        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            val currentLength = dest.length
            // Room left after the replaced range is removed. For example, 148 existing characters
            // plus a 5-character paste gives 2 available, so only the first 2 are kept.
            val availableChars = maxCharacters - (currentLength - (dend - dstart))

            when {
                // Returning an empty string rejects the whole insertion.
                availableChars <= 0 -> {
                    // 已达到最大长度，显示提示
                    showToastIfNeeded { Toaster.show(com.fd.mod.itemdetail.ItemDetailResources.string.maximum_characters_limited_tips) }
                    ""
                }

                availableChars < (end - start) -> {
                    // 部分字符可以添加
                    showToastIfNeeded { Toaster.show(com.fd.mod.itemdetail.ItemDetailResources.string.maximum_characters_limited_tips) }
                    source.subSequence(start, start + availableChars)
                }

                else -> {
                    // 全部可以添加
                    null
                }
            }
        }

        // Replaces any filters already set on the field.
        viewBinding.inputEditText.filters = arrayOf(filter)

        // These locals are captured by the watcher and shared between its callbacks and the posted
        // check.
        var oldLineCount = 0
        var isEditing = false

        viewBinding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Records the line count before the edit. If there is no layout yet, the previous
                // value stays.
                viewBinding.inputEditText.layout?.let { oldLineCount = it.lineCount }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blocks the onTextChanged call caused by the delete below.
                if (isEditing) return

                // 只处理单个字符的新增
                if (count <= 1) {
                    if (oldLineCount >= maxLines && count > before) {
                        viewBinding.inputEditText.post {
                            val layout = viewBinding.inputEditText.layout
                            val newLineCount = layout?.lineCount ?: 0
                            if (newLineCount > oldLineCount) {
                                showToastIfNeeded { Toaster.show(com.fd.mod.itemdetail.ItemDetailResources.string.maximum_lines_limited_tips) }
                                // 移除本次新增的内容
                                isEditing = true
                                viewBinding.inputEditText.text?.let { editable ->
                                    if (start + count <= editable.length) {
                                        editable.delete(start, start + count)
                                    }
                                }
                                isEditing = false
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 显示Toast提示（防抖）
     */
    private fun showToastIfNeeded(showToast: () -> Unit) {
        // For example, a toast at t=0 suppresses another at t=1500 ms, while one at t=2100 ms is
        // shown.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime > toastIntervalMillis) {
            showToast()
            lastToastTime = currentTime
        }
    }


    /**
     * 更新提交按钮状态
     */
    fun updateSubmitButton() {
        val textLength = viewBinding.inputEditText.text.length
        val hasContent = textLength > 0
        if (hasContent) {
            // 255 is fully opaque; 127 dims the button to about half.
            viewBinding.submitButton.background.alpha = 255
            viewBinding.submitButton.isEnabled = true
        } else {
            viewBinding.submitButton.background.alpha = 127
            viewBinding.submitButton.isEnabled = false
        }
    }

    /**
     * 输入框高度自适应，并将其顶部约束到顶部视图的底部
     */
    fun adjustEditTextHeight() {
        viewBinding.inputEditText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val set = ConstraintSet()
        // ConstraintSet.clone needs inputContainer to be a ConstraintLayout. The input field is
        // then anchored under headerView and sized to its content.
        set.clone(viewBinding.inputContainer)
        set.connect(
            viewBinding.inputEditText.id,
            ConstraintSet.TOP,
            viewBinding.headerView.id,
            ConstraintSet.BOTTOM
        )
        set.applyTo(viewBinding.inputContainer)
    }

    /**
     * 更新文本框的底部间距
     */
    fun updateBottomMargin() {
        // Margin = keyboard height + bottomSpacing while the keyboard is open, for example 840 +
        // bottomSpacing. It returns to defaultBottomMargin when the keyboard closes.
        if (keyboardHeight > 0) {
            // 键盘展开时：键盘高度 + 12dp
            if (keyboardHeight != lastKeyboardHeight) {
                viewBinding.inputContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = keyboardHeight + bottomSpacing
                }
                if (viewBinding.hintText.visibility == View.VISIBLE) {
                    viewBinding.hintText.hide()
                }
            }

        } else {
            // 键盘收起时：恢复默认值
            if (keyboardHeight != lastKeyboardHeight) {
                viewBinding.inputContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = defaultBottomMargin
                }
                if (viewBinding.hintText.visibility != View.VISIBLE) {
                    viewBinding.hintText.show()
                }
            }

        }
        // Recorded on every call so the next call can tell whether the height changed.
        lastKeyboardHeight = keyboardHeight
    }

    fun requestExitConfirm() {
        // 显示对话框
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            "exit_editing_confirm", CommonAlertDialogParams(
                msg = resources.getString(com.fd.mod.itemdetail.ItemDetailResources.string.confirm_exit_editing),
                leftBtnText = resources.getString(CommonResources.string.stay),
                rightBtnText = resources.getString(CommonResources.string.exit_editing)
            )
        )

        // 设置结果监听
        supportFragmentManager.setFragmentResultListener(
            "exit_editing_confirm",
            this,
            FragmentResultListener { requestKey, result ->
                when (result.getString("result_key")) {
                    "on_click_left_btn" -> Logger4.log("click cancel")
                    "on_click_right_btn" -> {
                        // 用户点击"退出编辑"
                        lifecycleScope.launch {
                            finish()
                        }
                    }
                }
            }
        )
    }

    override fun setStatusBar() {
        // Applies the dark status bar style from the base activity.
        setDarkStatusBar()
    }


    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    fun showKeyboard() {
        lifecycleScope.launch {
            // Waits 200 ms before opening the keyboard, in a coroutine tied to the activity
            // lifecycle.
            delay(200)
            KeyboardUtils2.showKeyboard(viewBinding.inputEditText)

            viewBinding.inputEditText.requestFocus()
        }
    }


}
