/*
 * Gson maps the JSON names to these constants, and each constant carries the package name of a
 * store app.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

enum class  AppStoreStrategy (val pkgName:String){
    @SerializedName("huawei")  HUIWEI("com.huawei.appmarket"),
    @SerializedName("google")  GOOGLE("com.android.vending"),
    @SerializedName("samsung") SAMSUNG("com.sec.android.app.samsungapps")
}
