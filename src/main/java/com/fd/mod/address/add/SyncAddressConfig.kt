/*
 * Runs AddressConfigCache's sync and silently discards any Exception it throws.
 */
package com.fd.mod.address.add

import unnamed.AddressConfigCache

fun syncAddressConfig() {
    try {
        AddressConfigCache.syncAddressConfig()
    } catch (e: Exception) {

    }
}
