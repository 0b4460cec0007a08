/*
 * Pairs a page's random id with its URL as mutable string fields.
 */
package com.brimeto.hy.model

data class HyPageInfo(var randomPageId: String = "", var pageUrl: String = "")
