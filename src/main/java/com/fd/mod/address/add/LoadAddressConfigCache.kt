/*
 * Returns AddressConfigCache's stored config map, which may be null.
 */
package com.fd.mod.address.add

import com.fd.mod.address.model.AddressControlSet
import unnamed.AddressConfigCache

fun loadAddressConfigCache(): HashMap<String, AddressControlSet>? {
    return AddressConfigCache.loadConfigMap()
}
