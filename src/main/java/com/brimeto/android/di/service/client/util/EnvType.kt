/*
 * Lists the environment choices a service client can be pointed at.
 */
package com.brimeto.android.di.service.client.util

enum class EnvType {
    GW_TEST, GW_DEV, GW_PRODUCT, GW_PRE
}
