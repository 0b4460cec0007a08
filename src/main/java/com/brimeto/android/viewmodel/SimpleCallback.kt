/*
 * Adapts plain result lambdas to Callback<T> for activities and fragments. Each secondary
 * constructor pairs a lifecycle scope with a lambda wrapped in ProgressCallback,
 * EmptyViewCallback, RefreshCallback or SmartRefreshCallback, depending on the view passed, and
 * the primary constructor stores both. Every event is relaunched in that scope. Success and error
 * deliver their result first and then trigger onFinish, so the delegate sees the result before its
 * finish event.
 */
package com.brimeto.android.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.brimeto.lib.view.EmptyView
import com.brimeto.android.view.RefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.EmptyViewCallback
import unnamed.GifWaitingDialog
import unnamed.ProgressCallback
import unnamed.RefreshCallback
import unnamed.SmartRefreshCallback

/**
 * Forwards each event to the wrapped callback through the lifecycle scope, so delivery waits while
 * the owner is below CREATED and is dropped once it is destroyed.
 */
class SimpleCallback<T> : Callback<T> {

    val scope: LifecycleCoroutineScope
    val callback: Callback<T>

    constructor(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        callback: Callback<T>,
    ) : super() {
        scope = lifecycleCoroutineScope
        this.callback = callback
    }

    constructor(
        fragmentActivity: FragmentActivity,
        callback: (T) -> Unit,
    ) : this(fragmentActivity.lifecycleScope, ProgressCallback(fragmentActivity, callback)) {
    }

    /**
     * The dialog and fragment manager may each be null; they are handed to ProgressCallback as
     * given.
     */
    constructor(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        waittingDialog: GifWaitingDialog?,
        fm: FragmentManager?,
        sCallBack: (T) -> Unit,
    ) : this(lifecycleCoroutineScope, ProgressCallback(waittingDialog, fm, sCallBack)) {
    }

    constructor(
        lifecycleScope: LifecycleCoroutineScope,
        context: FragmentActivity,
        callback: (T) -> Unit,
    ) : this(lifecycleScope, ProgressCallback(context, callback))

    constructor(fragment: Fragment, callback: (T) -> Unit) : this(
        fragment.lifecycleScope,
        ProgressCallback(fragment, callback)
    )

    constructor(
        fragmentActivity: FragmentActivity,
        emptyView: EmptyView?,
        callback: (T) -> Unit,
    ) : this(fragmentActivity.lifecycleScope, EmptyViewCallback(emptyView, callback)) {
    }

    constructor(
        fragmentActivity: FragmentActivity,
        refreshLayout: RefreshLayout?,
        callback: (T) -> Unit,
    ) : this(fragmentActivity.lifecycleScope, RefreshCallback(refreshLayout, callback)) {
    }

    constructor(
        fragmentActivity: FragmentActivity,
        refreshLayout: SmartRefreshLayout?,
        callback: (T) -> Unit,
    ) : this(fragmentActivity.lifecycleScope, SmartRefreshCallback(refreshLayout, callback)) {
    }

    /**
     * Runs the inherited onNoMore immediately, then queues delivery of the unchanged flag to the
     * delegate.
     */
    override fun onNoMore(noMore: Boolean) {
        super.onNoMore(noMore)
        scope.launchWhenCreated {
            callback.onNoMore(noMore = noMore)
        }
    }

    /**
     * A null throwable, or one without a message, reaches the delegate as onError(null).
     */
    fun onThrowable(e: Throwable?) {
        onError(e?.message)
    }

    /**
     * onFinish is called inside this coroutine and starts its own, so callback.onFinish runs in a
     * later coroutine, after callback.onError has returned.
     */
    override fun onError(msg: String?) {
        scope.launchWhenCreated {
            callback.onError(msg)
            onFinish()
        }
    }

    override fun onFinish() {
        scope.launchWhenCreated {
            callback.onFinish()
        }
    }

    override fun onStart() {
        // Waits for CREATED like the other events, so it reaches the delegate before any result.
        scope.launchWhenCreated {
            callback.onStart()
        }
    }


    /**
     * Each call yields one delegate result followed by one queued onFinish, in the same order as
     * onError.
     */
    override fun onSuccess(data: T) {
        scope.launchWhenCreated {
            callback.onSuccess(data)
            onFinish()
        }
    }

    /**
     * Forwards to the delegate's two-argument onError, not the message-only variant.
     */
    override fun onError(code: Int, msg: String?) {
        scope.launchWhenCreated {
            callback.onError(code, msg)
            onFinish()
        }
    }

}
