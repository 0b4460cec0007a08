package com.brimeto.android.view.smsconfirmationview

// The digit boxes' colours under the extension names that the screens import; each sets the view's own colour.

fun SmsConfirmationView.setSymbolBorderColor(color: Int) = setSymbolBorderColor(color)

fun SmsConfirmationView.setSymbolBorderActiveColor(color: Int) = setSymbolBorderActiveColor(color)

fun SmsConfirmationView.setSymbolBackgroundColor(color: Int) = setSymbolBackgroundColor(color)

fun SmsConfirmationView.setSymbolTextColor(color: Int) = setSymbolTextColor(color)
