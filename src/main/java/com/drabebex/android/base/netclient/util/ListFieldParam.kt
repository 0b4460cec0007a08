package com.drabebex.android.base.netclient.util

/**
 * A list sent as one request field (NoteToPostNetApi's orderItemList): the field's value is the
 * list's JSON text, which is what the request builder writes for it.
 */
class ListFieldParam<T>(val list: List<T>) {

    override fun toString(): String = GsonHolder.getGson().toJson(list)

    companion object {
        @JvmStatic
        fun <T> of(list: List<T>): ListFieldParam<T> = ListFieldParam(list)
    }
}
