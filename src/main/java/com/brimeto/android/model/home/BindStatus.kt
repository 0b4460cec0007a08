/*
 * Four singleton bind states; the sealed hierarchy lets `when` checks cover every case.
 */
package com.brimeto.android.model.home

sealed class BindStatus {
    object Bind : BindStatus()
    object Success : BindStatus()
    object Failed : BindStatus()
    object Toast : BindStatus()
}
