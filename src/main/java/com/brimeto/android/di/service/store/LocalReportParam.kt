/*
 * Describes one report entry that ObjectBox stores and Gson serializes for upload. Context and
 * data hold JSON trees persisted as strings through JsonPropertyConverter. The body properties
 * stamp sender, time, platform, app name and local IPv4 address at construction.
 */
package com.brimeto.android.di.service.store

import com.brimeto.android.di.service.client.ServiceProvider
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import unnamed.Id
import unnamed.LocalReportProvider
import unnamed.NetworkUtils3

/**
 * A zero _id marks the entry as new, so ObjectBox assigns an id on put.
 */
@Entity
data class LocalReportParam(
    @SerializedName("context")
    @Convert(converter = JsonPropertyConverter::class, dbType = String::class)
    val context: JsonElement = JsonNull.INSTANCE,

    @SerializedName("data")
    @Convert(converter = JsonPropertyConverter::class, dbType = String::class)
    val data: JsonElement = JsonNull.INSTANCE,

    @Id
    @io.objectbox.annotation.Id
    var _id: Long = 0,

    @SerializedName("what")
    val what: String = "req_stat"
) : LocalReportProvider {

    @SerializedName("who")
    val who: String? = "client"

    @SerializedName("when")
    var `when`: Long = System.currentTimeMillis()

    @SerializedName("platform")
    val platform: String? = "android"

    @SerializedName("app")
    val app: String? = ServiceProvider.app().appName

    @SerializedName("ip")
    var ip: String? = NetworkUtils3.getLocalIpv4Address()

    /**
     * Reads the clock again after the property initializer, so the timestamp reflects
     * construction.
     */
    init {
        `when` = System.currentTimeMillis()
    }

    /**
     * Returns itself, so the entry serves as its own report provider.
     */
    override fun getLocalReportParam(): LocalReportParam {
        return this
    }

}
