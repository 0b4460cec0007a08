package com.fd.mod.trade.model.pay

/**
 * Every field has a default, so ExtParam() is valid. javaEnabled is the only non-null field and
 * starts as false.
 */
data class ExtParam(
    /**
     * 浏览器头
     */
    val acceptHeader: String? = null,
    /**
     * 颜色深度 24
     */
    val colorDepth: Int? = null,
    /**
     * 是否支持Java
     */
    val javaEnabled: Boolean = false,
    /**
     * 语言 zh-CN
     */
    val language: String? = null,
    /**
     * 屏幕高度
     * Integer
     */
    val screenHeight: Int? = null,
    /**
     * 屏幕宽度
     *  Integer
     */
    val screenWidth: Int? = null,
    /**
     * 时区 -480
     */
    val timeZoneOffset: Int? = null,
    /**
     * User Agent
     */
    val userAgent: String? = null
)
