/*
 * Tracks a state for every payments action and lets callers read or replace it. All actions start
 * as IDLE. Updates run under a lock on the map. Any error during an update is logged and
 * swallowed.
 */
package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.analytics.model.payload.payments.PaymentActionPayload
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.toCamelCase

internal class PaymentsActionStateManager(parentComponent: SdkComponent?) : SdkComponent {

    /**
     * The parent component which this component is attached to.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val actionStates: MutableMap<PaymentsActions, PaymentsActionState> =
        LinkedHashMap<PaymentsActions, PaymentsActionState>().apply {
            // Seeding every enum value means a lookup for any action finds an entry, so
            // getActionState does not return null for a listed action.
            PaymentsActions.values().forEach { put(it, PaymentsActionState.IDLE) }
        }

    fun getActionState(action: PaymentsActions) = actionStates[action]

    fun updateActionState(action: PaymentsActions, newState: PaymentsActionState) {
        synchronized(actionStates) {
            try {
                val currentState = actionStates[action] ?: return
                // A second PENDING on an action that is already PENDING is only reported, through
                // a log warning and an analytics event with the action as payload; it is not
                // rejected.
                if (currentState == PaymentsActionState.PENDING && newState == PaymentsActionState.PENDING) {
                    logWarning(
                        "Klarna's ${action.name.toCamelCase()}() method was called multiple times while its result is pending."
                    )
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.PAYMENT_ACTION_REQUEST_PENDING)
                            .withPayload(PaymentActionPayload.create(action))
                    )
                }
                // This runs even after a duplicate PENDING is reported, so the state is still
                // written.
                actionStates[action] = newState
            } catch (eUpdatingState: Throwable) {
                logError(
                    "Failed to update action state. Error: ${eUpdatingState.message}"
                )
            }
        }
    }
}
