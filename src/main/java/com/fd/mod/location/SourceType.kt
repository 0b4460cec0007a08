/*
 * Tags where a location result came from, each with a string code.
 */
package com.fd.mod.location

public enum class SourceType(public val type:String)
{
    //谷歌地图与nominatim地图组合的
    NOMINATIM_GOOGLE("nominatim_google"),
    ANDROID_SYSTEM("android_system"),
    GOOGLE_API("google_api"),
    LOGISTIC_SELECTOR("logistic_selector"),
}
