/*
 * Three button kinds, each carrying a string value identical to its constant name.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
enum class QuickSignButton(val value: String) {
    SIGN_ANOTHER_ACCOUNT("SIGN_ANOTHER_ACCOUNT"),
    REGISTER_NEW_ACCOUNT("REGISTER_NEW_ACCOUNT"),
    NEED_SUPPORT("NEED_SUPPORT");
}
