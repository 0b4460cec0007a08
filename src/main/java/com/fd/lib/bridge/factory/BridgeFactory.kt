package com.fd.lib.bridge.factory

import unnamed.DefaultPageActions

/** Creates the implementation of a bridge for BridgeRegistry. */
interface BridgeFactory {
    fun <T : DefaultPageActions> create(bridgeClazz: Class<T>): T
}
