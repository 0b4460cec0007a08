package com.selviren.mobile.sdk.core.natives.experiments

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** The experiments (name to variant) the component's page runs, shared with its other pages. */
internal class ExperimentsManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val experiments = mutableMapOf<String, String>()

    fun setExperiment(name: String, variant: String) = synchronized(experiments) { experiments[name] = variant }

    fun getExperiments(): Map<String, String> = synchronized(experiments) { experiments.toMap() }
}
