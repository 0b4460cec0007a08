/*
 * Return statuses, each with a fixed integer from CREATE(1) to DELIVERED(5).
 */
package com.fd.mod.refund.model

enum class ReturnStatus(val value: Int) {
    CREATE(1),
    CONFIRM(2),
    PICKUP_SUCCESS(3),
    PICKUP_FAILED(4),
    DELIVERED(5)
}
