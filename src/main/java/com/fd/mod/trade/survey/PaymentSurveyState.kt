package com.fd.mod.trade.survey

/** States of the payment survey flow. */
enum class PaymentSurveyState {
    /**
     * Declaration order sets ordinal and compareTo, so reordering changes comparisons.
     */
    Idle,
    Probing,
    Probed,
    Showing,
    Dismissed;
}
