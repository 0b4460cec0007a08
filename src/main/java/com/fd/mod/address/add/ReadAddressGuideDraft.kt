/*
 * Parses the address_guide_draft file from the app's files directory as Gson JSON into an Address.
 */
package com.fd.mod.address.add

import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.Gson
import java.io.File
import unnamed.ServiceLocator2

fun readAddressGuideDraft(): Address? {
    return try {
        val file = File(ServiceLocator2.service.getContext().filesDir, "address_guide_draft")
        val text = file.readText()
        var address: Address? = Gson().fromJson(text, Address::class.java)
        address
    } catch (e: Exception) {
        null
    }

}
