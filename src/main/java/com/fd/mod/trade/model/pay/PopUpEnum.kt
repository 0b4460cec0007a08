/*
 * Lists popup kinds; IDENTIFY_ERROR is the only constant.
 */
package com.fd.mod.trade.model.pay

enum class PopUpEnum {
    IDENTIFY_ERROR
}
