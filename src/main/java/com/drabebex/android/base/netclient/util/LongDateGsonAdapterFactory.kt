/*
 * Builds a Gson TypeAdapterFactory that returns a LongDateTypeAdapter for LongDate and returns
 * null for every other type. The factory keeps no state, and each create call makes a new adapter.
 */
package com.drabebex.android.base.netclient.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import unnamed.LongDateTypeAdapter
import com.google.firebase.annotations.PublicApi

class LongDateGsonAdapterFactory<T> {
    companion object {
        /**
         * 指定gson序列化的适配器
         */
        @PublicApi
        @JvmStatic
        fun createGsonAdapterFactory(): TypeAdapterFactory {
            return object : TypeAdapterFactory {
                @Suppress("UNCHECKED_CAST")
                override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                    type.type
                    // The match uses the exact raw class, so subclasses of LongDate are not
                    // handled here. Returning null lets Gson try its other factories for that
                    // type.
                    return when (type.rawType) {
                        LongDate::class.java -> LongDateTypeAdapter() as TypeAdapter<T>
                        else -> null
                    }
                }

            }
        }
    }

}
