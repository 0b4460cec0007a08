/*
 * Routes back-navigation input to registered callbacks through one Dispatcher. That Dispatcher is
 * owned by a lazily created BackHandler, which registers itself on it as an input. A callback
 * becomes a NavigationHandler in one of two ways: tied to a LifecycleOwner, where a
 * LifecycleCallbackObserver adds, enables, disables or removes it as the lifecycle moves, or added
 * once as a fallback. Events from handleBackStarted, handleBackProgressed, dispatchBackPressed and
 * handleBackCancelled pass through BackHandler to the dispatcher. Calls to onEnabledChanged are
 * stored in enabled and passed on to onHasEnabledCallbacksChanged when that is non-null.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class BackCallbackController(
    private val fallbackOnBackPressed: Runnable?,
    private val onHasEnabledCallbacksChanged: ValueConsumer2<Boolean>?,
) {
    @ApiEntry
    @JvmOverloads
    constructor(fallbackOnBackPressed: Runnable? = null) : this(fallbackOnBackPressed, null)

    /** 处理回调分发的对象 */
    private val handler by lazy { BackHandler() }

    /**
     * Reads enabled, which stays false until BackHandler.onEnabledChanged first runs.
     */
    val isEnabled: Boolean
        @DeprecatedAnnotation2
        get() = enabled

    fun getDispatcher(): Dispatcher {
        return handler.dispatcher
    }

    /**
     * 是否存在已启用的回调
     */
    private var enabled = false

    @DeprecatedAnnotation2
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: BackPressCallback) {
        val lifecycle: Lifecycle = owner.lifecycle
        // A destroyed owner gets neither a handler nor an observer, so the callback stays
        // unregistered.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val callbackHandler: BackPressCallback.NavigationHandler = onBackPressedCallback.createNavigationEventHandler(
            OnBackPressedCallbackInfo(backPressCallback = onBackPressedCallback, holder = owner)
        )
        // With debugEnabled, the handler stays in the dispatcher from now on and only its enabled
        // flag follows the lifecycle. Otherwise it is added at ON_START and removed at ON_STOP.
        if (debugEnabled) {
            // 先设置为不启用，由生命周期在ON_START时启用、ON_STOP时停用
            callbackHandler.setEnabled(false)
            getDispatcher().addHandler(callbackHandler)
        }

        // 监听Lifecycle的生命周期
        val observer = LifecycleCallbackObserver(
            callbackHandler = callbackHandler,
            controller = this@BackCallbackController,
            lifecycle = lifecycle
        )
        // LifecycleRegistry replays missed events to a new observer. An owner that is already
        // STARTED therefore sends ON_CREATE and ON_START at once, and the handler becomes active
        // immediately.
        lifecycle.addObserver(observer)
        // The observer is handed to the callback. Its close() only detaches it from the lifecycle
        // and leaves the handler as it is.
        onBackPressedCallback.addCloseable(observer)
    }

    @DeprecatedAnnotation2
    fun addFallbackCallback(onBackPressedCallback: BackPressCallback) {
        val callbackHandler = onBackPressedCallback.createNavigationEventHandler(
            OnBackPressedCallbackInfo(onBackPressedCallback)
        )
        // Added without an observer, so nothing in this class disables or removes it later.
        getDispatcher().addHandler(callbackHandler)
    }

    /**
     * 监听生命周期，或者销毁
     */
    private class LifecycleCallbackObserver(
        val callbackHandler: BackPressCallback.NavigationHandler,
        val controller: BackCallbackController,
        val lifecycle: Lifecycle
    ): LifecycleEventObserver, AutoCloseable {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (debugEnabled) {
                if (event == Lifecycle.Event.ON_START) {
                    callbackHandler.setEnabled(true)
                } else if (event == Lifecycle.Event.ON_STOP) {
                    callbackHandler.setEnabled(false)
                }
            }
            else if (event == Lifecycle.Event.ON_START) {
                controller.getDispatcher().addHandler(callbackHandler)
            } else if (event == Lifecycle.Event.ON_STOP) {
                callbackHandler.remove()
            }

            // 在销毁时将其移除
            if (event == Lifecycle.Event.ON_DESTROY) {
                // In both modes, destroy removes the handler and the observer unregisters itself,
                // so no further events reach it.
                callbackHandler.remove()

                lifecycle.removeObserver(this)
            }
        }

        override fun close() {
            lifecycle.removeObserver(this)
        }
    }

    @SpanType
    @DeprecatedAnnotation2
    fun handleBackCancelled() {
        handler.dispatchBackCancelledEvent()
    }

    @SpanType
    @DeprecatedAnnotation2
    fun handleBackProgressed(backEvent: BackEventCompat) {
        return handler.onBackProgressed(backEvent.toNavigationEvent())
    }

    @SpanType
    @DeprecatedAnnotation2
    fun handleBackStarted(backEvent: BackEventCompat) {
        return handler.onBackStarted(backEvent.toNavigationEvent())
    }

    @DeprecatedAnnotation2
    fun dispatchBackPressed() {
        handler.dispatchBackPressedEvent()
    }

    @RequiresApiLevel(Build.VERSION_CODES.TIRAMISU)
    fun registerOnBackInvokedCallback(invoker: OnBackInvokedDispatcher) {
        // Needs API 33 (TIRAMISU), where OnBackInvokedDispatcher exists. Both inputs wrap the same
        // platform dispatcher and differ in the second argument.
        getDispatcher().addInput(BackCallbackApi33(invoker), 1)
        getDispatcher().addInput(DefaultBackCallbackApi33(invoker), 0)
    }

    inner class BackHandler : DispatchableInput() {
        /**
         * The lambda runs fallbackOnBackPressed when one was given and does nothing when it is
         * null. registerInput links this BackHandler to the new dispatcher straight after
         * construction.
         */
        val dispatcher = Dispatcher {
            fallbackOnBackPressed?.run()
        }.apply {
            registerInput(this@BackHandler)
        }

        override fun onEnabledChanged(hasEnabledHandlers: Boolean) {
            this@BackCallbackController.enabled = hasEnabledHandlers
            onHasEnabledCallbacksChanged?.accept(hasEnabledHandlers)
        }

        /**
         * Each event method forwards to the DispatchableInput call of the matching step: finish,
         * cancel, send progress or start.
         */
        fun dispatchBackPressedEvent() { this@BackHandler.finishBackward() }

        fun dispatchBackCancelledEvent() { this@BackHandler.cancelBackward() }

        fun onBackProgressed(event: NavigationEvent2) { this@BackHandler.sendBackward(event) }

        fun onBackStarted(event: NavigationEvent2) { this@BackHandler.startBackward(event) }
    }
}
