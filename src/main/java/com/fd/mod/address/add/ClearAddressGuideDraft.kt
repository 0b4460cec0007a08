/*
 * Empties the address guide draft file in app storage; any failure is only printed, never thrown.
 */
package com.fd.mod.address.add

import java.io.File
import unnamed.ServiceLocator2

suspend fun clearAddressGuideDraft() {
    try {
        val file =
            File(ServiceLocator2.service.getContext().filesDir, "address_guide_draft")
        file.writeText("")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
