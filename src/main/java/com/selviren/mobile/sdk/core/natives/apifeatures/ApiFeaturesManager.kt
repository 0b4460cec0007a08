package com.selviren.mobile.sdk.core.natives.apifeatures

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** The API features (by name and version) that the component's page said it supports. */
internal class ApiFeaturesManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val features = mutableMapOf<String, Int>()

    fun setFeatures(features: Map<String, Int>) = synchronized(this.features) {
        this.features.clear()
        this.features.putAll(features)
    }

    /** Whether the page supports [name] at [version] or later. */
    fun isSupported(name: String, version: Int = 1): Boolean = synchronized(features) { (features[name] ?: 0) >= version }
}
