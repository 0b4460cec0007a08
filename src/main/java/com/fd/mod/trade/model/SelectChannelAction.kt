/*
 * Closed set of data-free channel-selection actions; they are classes rather than objects, so
 * match them with is, not ==.
 */
package com.fd.mod.trade.model

sealed class SelectChannelAction {
    class DefaultAction : SelectChannelAction()
    class PaypalTokenAction : SelectChannelAction()
    class SelectBankAction : SelectChannelAction()
    class InputEmailAction  : SelectChannelAction()
    class InputTaxIdAction  : SelectChannelAction()
    class GoolgePayCheckAction : SelectChannelAction()
}
