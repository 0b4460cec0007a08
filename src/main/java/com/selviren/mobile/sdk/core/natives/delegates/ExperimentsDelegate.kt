/*
 * Serves two actions. "setExperiment" stores a variant in the experiments manager and sends no
 * answer. "getExperiments" answers with every variant stored.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Keeps the experiment variants a page sets and gives them to the pages that ask. */
internal class ExperimentsDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action in setOf("setExperiment", "getExperiments")

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        if (message.action == "setExperiment") {
            // A setExperiment message without a name is ignored. A missing variant is stored as an
            // empty string.
            val name = message.params["name"] ?: return
            experimentsManager?.setExperiment(name, message.params["variant"].orEmpty())
        } else {
            // When no experiments manager can be reached, the page still gets an answer, with no
            // params.
            controller.sendResponse(message, "getExperimentsResponse", experimentsManager?.getExperiments().orEmpty())
        }
    }
}
