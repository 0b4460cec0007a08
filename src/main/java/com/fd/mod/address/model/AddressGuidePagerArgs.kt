/*
 * Carries the single item id passed to an address guide pager.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

/**
 * itemId is a non-null Long with no default, so it must always be supplied.
 */
@Keep
data class AddressGuidePagerArgs(
    val itemId: Long
)
