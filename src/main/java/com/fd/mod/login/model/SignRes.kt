/*
 * Holds the outcome of a sign-in call: an optional token, error text, a success flag, and optional
 * quick sign-in popup and mail-binding tip data.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep
import com.brimeto.uuid.module.TokenEntity

/**
 * Every field has a default, so an empty instance reads as not signed in.
 */
@Keep
data class SignRes(
    val token: TokenEntity? = null,
    val signErrorMsg: String? = null,
    val signSuccess: Boolean = false,
    val showQuickSignInPopup: Boolean = false,
    val quickSignInPopup: QuickSignPop? = null,
    val bindingMailTips: BindingMailTipsDTO? = null,
)
