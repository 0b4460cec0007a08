/*
 * Payment methods, each paired with the lowercase string stored in value.
 */
package com.fd.mod.orders.models

enum class PayMethod(val value: String) {
    COD("cod"),
    ONLINE("online")
}
