/*
 * Shows one floating customer-service button over the content frame of whichever activity is
 * resumed, but only once a remote config has been loaded and bound to it. fetchConfig loads the
 * config on an IO coroutine, from a preloaded resource cache or the network, then on the main
 * thread binds the image, click callback and notice text, sets isReady and attaches to the current
 * activity. If loading fails, it clears isReady and detaches. The activity lifecycle callbacks
 * then move the single view from the paused activity to the resumed one, which works only while
 * isReady is true.
 */
package com.fd.mod.customservice.floatwindow

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.R
import com.fd.zebra.ZebraApi
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ColorResolver
import unnamed.DeprecatedAnnotation2
import unnamed.DensityUtils
import unnamed.AppContext
import androidx.lifecycle.lifecycleScope
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.PreferenceStore
import unnamed.Router

/**
 * The init block runs on first access to this object, so activities resumed before any member is
 * touched are not tracked.
 */
object CsFloatWindow : Application.ActivityLifecycleCallbacks {

    private const val WHATSAPP_URI = "whatsapp://send"
    private const val PHONE_PARAM = "phone"
    private const val TEXT_PARAM = "text"

    /**
     * Holds the epoch-millisecond time the user last hid the notice tip; shouldShowTip measures
     * the one-day wait from it.
     */
    private const val TIP_SHOW_TIMESTAMP_KEY = "float_window_cur_tip_show_timestamp"

    // fields
    private val application: Application by lazy { AppContext.getApplication() }

    /**
     * A single view instance shared by every activity, so it can have only one parent at a time
     * and attachToActivity must remove it from the old one first.
     */
    private val floatView: CsFloatView by lazy { createFloatView() }

    /**
     * Cleared at the start of each fetch and set from the first config item; onClose reads it at
     * click time to choose between openCustomerService and openWhatsApp.
     */
    private var notice: String? = null

    /**
     * SupervisorJob keeps one failed child, such as a preference write, from cancelling the scope
     * and later fetches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Becomes true only after a successful config has been bound on the main thread;
     * onActivityResumed attaches the view only while it is set.
     */
    private val isReady = AtomicBoolean(false)
    internal val isViewAttached = AtomicBoolean(false)
    /**
     * Weak so a finished activity can still be collected while this object keeps the reference.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    internal var configJob: Job? = null

    private val floatWidth = DensityUtils.dp2px(51f)
    private val floatHeight = DensityUtils.dp2px(23f)

    /**
     * Matched with isInstance, so subclasses of a registered class are excluded as well.
     */
    private val excludedActivities: ArrayList<Class<*>> = ArrayList()

    init {
        application.registerActivityLifecycleCallbacks(this)

        // 监听切换地址/语言事件，重新拉取配置。
        LocalBroadcaster.getInstance().register(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        "SWITCH_ADDRESS",
                        "SWITCH_LANG" -> {
                            fetchConfig()
                        }
                    }
                }
            },
            "SWITCH_ADDRESS",
            "SWITCH_LANG"
        )
    }

    @DeprecatedAnnotation2
    fun registerExcludedActivities(exclude: ArrayList<Class<*>>) {
        for (excludeItem in exclude) {
            // Skips duplicates, so registering the same class twice leaves a single entry.
            if (!excludedActivities.contains(excludeItem)) {
                excludedActivities.add(excludeItem)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (isExcludedActivity(activity)) return
        // Stored even when not ready, so a fetch that finishes later can attach to this activity.
        currentActivityRef = WeakReference(activity)
        if (isReady.get()) {
            attachToActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Detaches only if the view's parent is this activity's frame, so a pause arriving after
        // the view moved elsewhere leaves it alone.
        if (isViewAttached.get()) {
            detachFromActivity(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    private fun createFloatView(): CsFloatView {
        val floatView = CsFloatView(application)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the view to the bottom-right corner of the content frame, 10dp from the right and
        // 120dp from the bottom.
        params.gravity = Gravity.RIGHT or Gravity.BOTTOM
        params.rightMargin = DensityUtils.dp2px(10f)
        params.bottomMargin = DensityUtils.dp2px(120f)
        floatView.layoutParams = params
        return floatView
    }

    /**
     * For example, when activity B resumes while the view still sits in A's frame, it is removed
     * from A and added to B. If it is already in B's frame, nothing changes.
     */
    private fun attachToActivity(activity: Activity) {
        val content = contentFrame(activity) ?: return
        val floatViewParent = floatView.parent
        if (floatViewParent != null) {
            if (floatViewParent === content) {
                return
            }
            val floatViewParentViewGroup = floatViewParent as? ViewGroup
            floatViewParentViewGroup?.removeView(floatView)
        }
        content.addView(floatView)
        isViewAttached.set(true)
    }

    private fun detachFromActivity(activity: Activity) {
        val content = contentFrame(activity) ?: return
        val floatViewParent = floatView.parent
        if (floatViewParent != null && floatViewParent === content) {
            content.removeView(floatView)
            isViewAttached.set(false)
        }
    }

    /**
     * The request and parsing run on the IO scope, and view work is posted to the main thread. A
     * failure hides the button instead of keeping the previous config.
     */
    fun fetchConfig() {
        notice = null
        scope.launch {
            try {
                val config = loadConfig()
                // Only the first list item is used, and it must have a non-empty client_url.
                // Otherwise execution falls through to the hide block below.
                if (config != null
                    && !config.list.isNullOrEmpty()
                    && !TextUtils.isEmpty(config.list!![0].client_url)
                ) {
                    val configItem = config.list!![0]
                    notice = configItem.cur_notice
                    CoroutineScope(Dispatchers.Main).launch {
                        val floatBinding = floatView.binding
                        Glide.with(floatView).load(configItem.img).into(floatBinding.image)
                        // 点击回调
                        floatView.callback = object : CsFloatView.Callback {
                            override fun onHidden() {
                                // The tip-hidden time is written on the IO scope because commit
                                // writes synchronously.
                                scope.launch {
                                    val editor = PreferenceStore.getPreferences().edit()
                                    editor.putLong(TIP_SHOW_TIMESTAMP_KEY, System.currentTimeMillis())
                                    editor.commit()
                                }
                            }

                            override fun onClose() {
                                // Does nothing once the recorded activity has been collected.
                                val curActivity = currentActivityRef?.get() ?: return
                                if (curActivity is FordealBaseActivity) {
                                    curActivity.addTraceEvent("wa_float_window_click")
                                }
                                if (TextUtils.isEmpty(notice)) {
                                    openCustomerService(configItem, curActivity)
                                } else {
                                    openWhatsApp(configItem, curActivity)
                                }
                            }
                        }

                        // 显示公告
                        val shouldShowTip = shouldShowTip(configItem)
                        if (shouldShowTip) {
                            floatBinding.noticeContainer.visibility = View.VISIBLE
                            try {
                                val spannableStringBuilder = SpannableStringBuilder()
                                spannableStringBuilder
                                    .append(configItem.cur_notice?: "")
                                    .append(" ")
                                // Marks where the appended placeholder character starts, so the
                                // image span covers exactly that one character.
                                val start = spannableStringBuilder.length
                                val drawable = ColorResolver.getDrawable(
                                    R.drawable.ic_iraq_cur
                                )!!
                                // The icon is drawn at the fixed floatWidth by floatHeight size,
                                // not at its own size.
                                drawable.setBounds(0, 0, floatWidth, floatHeight)
                                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                                // The character "i" is only a placeholder that the ImageSpan draws
                                // over. SPAN_EXCLUSIVE_EXCLUSIVE keeps later text from joining the
                                // span.
                                spannableStringBuilder.append("i")
                                spannableStringBuilder.setSpan(imageSpan, start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                floatBinding.noticeText.text = spannableStringBuilder
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            floatBinding.noticeText.text = ""
                            floatBinding.noticeContainer.visibility = View.GONE
                        }

                        // Set before attaching, so activities resumed after this point attach on
                        // their own in onActivityResumed.
                        isReady.set(true)
                        val currentActivity = currentActivityRef?.get()
                        if (currentActivity != null) {
                            attachToActivity(currentActivity)
                        }
                    }
                    // Leaves the coroutine so the hide block below runs only on failure.
                    return@launch
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when the config is missing or invalid, or loading threw. It clears readiness
            // and removes the view from the current activity.
            CoroutineScope(Dispatchers.Main).launch {
                isReady.set(false)
                val currentActivity = currentActivityRef?.get()
                if (currentActivity != null) {
                    detachFromActivity(currentActivity)
                }
            }
        }
    }

    // 1. load zebra
    // 2. fetch config
    private fun loadConfig():
        CommonDataResult<Any?, CsFloatConfig>? {
        var result: CommonDataResult<Any?, CsFloatConfig>? = null
        var fromCache = false
        // The cached path is tried only when the resource id is listed in Zebra.pids.
        if (com.fd.zebra.Zebra.pids.contains(114982)) {
            if (!com.fd.zebra.Zebra.loaded.get()) {
                // 等待 Zebra 预加载完成，最多 500 毫秒
                try {
                    // Blocks the IO thread for at most 500 ms. If preloading has not finished by
                    // then, the cache lookup may miss and the network request is used instead.
                    com.fd.zebra.Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            val cc = com.fd.zebra.Zebra.resourceCache[114982.toString()]
            if (cc != null) {
                // Removed once read, so a later fetch, for example after an address or language
                // switch, goes to the network for fresh data.
                com.fd.zebra.Zebra.resourceCache.remove(114982.toString())
                result = GsonHolder.getGson().fromJson(
                    cc,
                    object : TypeToken<CommonDataResult<Any?, CsFloatConfig>>() {}.type
                )
                fromCache = true
            }
        }

        if (!fromCache) {
            val got = ServiceProvider.getService(
                ZebraApi::class.java
            ).fetchZebraResource(114982)
            // A failed response yields null, which fetchConfig treats like an invalid config.
            result = if (got.isSuccess) {
                GsonHolder.getGson().fromJson(
                    got.data,
                    object : TypeToken<CommonDataResult<Any?, CsFloatConfig>>() {}.type
                )
            } else {
                null
            }
        }
        return result
    }

    private fun contentFrame(activity: Activity): FrameLayout? {
        val content = activity.window.decorView.findViewById<android.view.View>(
            android.R.id.content
        ) ?: return null
        // A content view that is not a FrameLayout is treated like a missing one, so neither
        // attaching nor detaching happens.
        return if (content is FrameLayout) content else null
    }

    @DeprecatedAnnotation2
    private fun isExcludedActivity(activity: Activity): Boolean {
        for (excludedActivity in excludedActivities) {
            if (excludedActivity.isInstance(activity)) {
                return true
            }
        }
        return false
    }

    private fun shouldShowTip(item: CsFloatConfig): Boolean {
        if (TextUtils.isEmpty(item.cur_notice)) {
            return false
        }
        val ts = PreferenceStore.getPreferences().getLong(TIP_SHOW_TIMESTAMP_KEY, 0)
        val cur= System.currentTimeMillis()
        // Shows when at least 86,400,000 ms (one day) have passed. With no stored time the default
        // 0 always passes. A tip hidden 3 hours ago gives 10,800,000, which is less, so the tip
        // stays hidden.
        return (cur - ts) >= 86400L * 1000
    }

    private fun openCustomerService(item: CsFloatConfig, curActivity: Activity) {
        // Cancels any earlier pending open, so rapid clicks leave only the latest job running.
        configJob?.cancel()
        val loadingDialog = LoadingDialog(curActivity)
        loadingDialog.show()
        // launchWhenResumed waits until the activity is resumed. For any other activity type, the
        // dialog is dismissed at once and nothing is opened.
        configJob = if (curActivity is FragmentActivity) {
            curActivity.lifecycleScope.launchWhenResumed {
                loadOdysseyUrl(loadingDialog, item, curActivity)
            }
        } else {
            loadingDialog.dismiss()
            null
        }
    }

    private fun openWhatsApp(item: CsFloatConfig, curActivity: Activity) {
        // Without a phone number, the config's client_url is opened through the router instead of
        // WhatsApp.
        if (TextUtils.isEmpty(item.phone)) {
            Router.build(item.client_url).navigate(curActivity)
            return
        }
        val uriBuilder = Uri.parse(WHATSAPP_URI)?.buildUpon() ?: return
        uriBuilder.appendQueryParameter(PHONE_PARAM, item.phone)
        // For example, notice "Hi" and item text "Help" give "Hi\nHelp". An empty notice gives
        // just "Help", and if both are empty no text parameter is added.
        var text = notice?: ""

        if (!TextUtils.isEmpty(notice)) {
            text = "$text\n"
        }
        if (!TextUtils.isEmpty(item.text)) {
            text = "$text${item.text}"
        }

        if (!TextUtils.isEmpty(text)) {
            uriBuilder.appendQueryParameter(TEXT_PARAM, text)
        }
        Router.build(uriBuilder.build().toString()).navigate(curActivity)
    }
}
