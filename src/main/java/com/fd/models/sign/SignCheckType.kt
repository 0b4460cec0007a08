/*
 * Two sign-check kinds; @Keep stops shrinkers from removing or renaming them.
 */
package com.fd.models.sign

import androidx.annotation.Keep

@Keep
enum class SignCheckType {
    SIGN_IN,
    BOUND
}
