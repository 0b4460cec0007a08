/*
 * Mutable holder pairing two resources of independent types. Each resource can be swapped through
 * its setter, so one container tracks both results.
 */
package com.brimeto.android.model

import unnamed.Resource

class CombineData<T, E>(
        private var resource1: Resource<T?>,
        private var resource2: Resource<E?>
) {
    fun getResource1() = resource1

    fun getResource2() = resource2

    fun setResource1(resource1: Resource<T?>) {
        this.resource1 = resource1
    }

    fun setResource2(resource2: Resource<E?>) {
        this.resource2 = resource2
    }
}
