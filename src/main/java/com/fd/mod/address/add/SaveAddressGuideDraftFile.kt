/*
 * Stores an Address as Gson JSON in the address_guide_draft file under the app's files directory.
 */
package com.fd.mod.address.add

import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.Gson
import unnamed.ServiceLocator2
import java.io.File

suspend fun saveAddressGuideDraftFile(address: Address) {
    // Exceptions from the context lookup, the serialization or the write are printed, not
    // rethrown.
    try {
        val file = File(ServiceLocator2.service.getContext().filesDir, "address_guide_draft")
        val json = Gson().toJson(address)
        // writeText replaces any earlier draft.
        file.writeText(json)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
