package com.fd.mod.address

import unnamed.BridgeRegistry
import unnamed.ModuleLifecycle

/**
 * The address module's start: registers its service (AddressImpl) for the other modules, which reach the address
 * screens through BridgeRegistry.getInstance(AddressErrorDialogHelper).
 */
class AddressLifecycle : ModuleLifecycle {
    override fun registerBridges() {
        BridgeRegistry.register(AddressImpl::class.java)
    }
}
