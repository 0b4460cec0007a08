/*
 * Passes the config map directly to AddressConfigCache.saveConfigMap for storage.
 */
package com.fd.mod.address.add

import com.fd.mod.address.model.AddressControlSet
import unnamed.AddressConfigCache

fun saveAddressConfig(configMap: HashMap<String, AddressControlSet>) {
    AddressConfigCache.saveConfigMap(configMap)
}
