/*
 * Declares three top-level Long type-code constants with the values 1, 2 and 3.
 */
package com.brimeto.hy.bean

const val TYPE_DYNAMIC_HOST: Long = 1

/**
 * 应用市场拉起黑名单
 */
const val TYPE_BLACKLIST_APPID: Long = 2

/**
 * 外部浏览器打开
 */
const val TYPE_OUT_BROWSER_HOST: Long = 3
