/*
 * Wraps an optional resultTips message returned after removing cart items.
 */
package com.fd.mod.trade.model.pay

data class RemoveCartResp(val resultTips: String?)
