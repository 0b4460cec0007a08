/*
 * Names unnamed.LoadingDialog in this package as well; no new type is made.
 */
package com.brimeto.android.dialog

typealias LoadingDialog = unnamed.LoadingDialog
