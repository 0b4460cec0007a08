/*
 * Holds one routing request's parameters and lets it cross a Parcel. writeToParcel and the Parcel
 * constructor handle the plain fields in one fixed order. The params map is not flattened: an int
 * handle from ObjectHandleTable travels in its place and is exchanged back for the map on read.
 */
package com.brimeto.router.model

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import unnamed.ObjectHandleTable

/**
 *
 * Title: RouteRequest 代表一次路由跳转的参数 <br>
 */
class RouteRequest() : Parcelable {

    /**
     * 请求的uri
     */
    var uri: Uri? = null

    /**
     * 跳转参数
     */

    var params: HashMap<String, Any> = HashMap()

    var extras: Bundle? = null
    var flags: Int = 0
    var requestCode: Int = -1
    var enterAnim: Int = -1
    var exitAnim: Int = -1
    var autoClose = false
    var interceptable = false

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        extras = parcel.readBundle(Bundle::class.java.classLoader)
        flags = parcel.readInt()
        requestCode = parcel.readInt()
        enterAnim = parcel.readInt()
        exitAnim = parcel.readInt()
        autoClose = parcel.readByte() != 0.toByte()
        // If the handle yields null, params keeps its empty default map.
        @Suppress("UNCHECKED_CAST")
        val map: HashMap<String, Any>? =
            ObjectHandleTable.take(parcel.readInt()) as HashMap<String, Any>?
        if (map != null) {
            params = map
        }
        interceptable = parcel.readByte() != 0.toByte()
    }

    /**
     * Reified cast of the stored value; a value of another type prints the stack trace and yields
     * null.
     */
    inline fun <reified T> getParam(key: String): T? {
        return try {
            params[key] as T
        } catch (cast: ClassCastException) {
            cast.printStackTrace()
            null
        }
    }

    fun putParam(key: String, obj: Any) {
        params[key] = obj
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeBundle(extras)
        // The parameter named flags shadows the property, so this.flags writes the request's own
        // flags while the parameter goes to writeParcelable.
        parcel.writeInt(this.flags)
        parcel.writeInt(requestCode)
        parcel.writeInt(enterAnim)
        parcel.writeInt(exitAnim)
        parcel.writeByte(if (autoClose) 1 else 0)
        parcel.writeInt(ObjectHandleTable.store(params))
        parcel.writeByte(if (interceptable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RouteRequest> {
        override fun createFromParcel(parcel: Parcel): RouteRequest {
            return RouteRequest(parcel)
        }

        override fun newArray(size: Int): Array<RouteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
