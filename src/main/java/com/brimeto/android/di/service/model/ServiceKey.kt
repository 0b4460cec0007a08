package com.brimeto.android.di.service.model

/** A kind of service by the key that its host configuration is filed under. */
interface ServiceKey {
    val key: String
}
