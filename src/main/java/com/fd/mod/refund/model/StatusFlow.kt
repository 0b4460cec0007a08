/*
 * One status-flow step, with display text, color, validity and an optional final state.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class StatusFlow(
        val color: String,
        val desc: String,
        val name: String,
        val moreDesc: String?,
        val valid: Boolean,
        var finalState: FinalStatus?
)
