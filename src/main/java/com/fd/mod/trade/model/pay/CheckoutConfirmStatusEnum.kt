/*
 * Three confirmation states; their declared order fixes each constant's ordinal value.
 */
package com.fd.mod.trade.model.pay

enum class CheckoutConfirmStatusEnum {
    NOT_CONFIRM,
    CONFIRM,
    CONFIRM_POP
}
