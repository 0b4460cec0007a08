/*
 * A mutable holder for a success flag, a phone and a message; phone's backing field is
 * JVM-transient.
 */
package com.fd.mod.trade.model.pay

class ChangePhoneInfo {
    var success = false

    @Transient
    var phone = ""

    var invalidateMessage = ""
}
