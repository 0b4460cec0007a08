/*
 * Creates bridges by reflection through their no-argument constructor, and keeps one lazily built
 * factory in the companion for shared use.
 */
package com.fd.lib.bridge.factory

import unnamed.DefaultPageActions as Bridge

/**
 * [BridgeFactory] implementation that uses class' default constructor to create the [Bridge].
 */
class NewInstanceFactory : BridgeFactory {
    override fun <T : Bridge> create(bridgeClazz: Class<T>): T {
        // Both reflective failures are rethrown as an unchecked RuntimeException that names the
        // class.
        return try {
            bridgeClazz.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $bridgeClazz", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $bridgeClazz", e)
        }
    }

    companion object {
        val instance: NewInstanceFactory by lazy { NewInstanceFactory() }
    }
}
