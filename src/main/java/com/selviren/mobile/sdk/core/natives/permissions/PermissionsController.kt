package com.selviren.mobile.sdk.core.natives.permissions

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Can ask the user for Android permissions (it has an activity to ask from). */
internal interface PermissionsHandler {
    fun canHandlePermissions(): Boolean

    fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionsResultCallback)
}

internal fun interface PermissionsResultCallback {
    fun onResult(granted: Boolean)
}

/** Passes a page's permission requests to the first handler that can ask the user. */
internal class PermissionsController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val handlers = mutableListOf<PermissionsHandler>()

    fun addHandler(handler: PermissionsHandler) {
        if (handler !in handlers) handlers.add(handler)
    }

    /** Answers not granted when no handler can ask. */
    fun requestPermissions(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        handlers.firstOrNull { it.canHandlePermissions() }?.onPermissionsRequired(permissions, resultCallback)
            ?: resultCallback.onResult(false)
    }
}
