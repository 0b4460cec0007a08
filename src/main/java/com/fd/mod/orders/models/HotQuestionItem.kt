/*
 * One question entry with optional text and link, and an isMore flag that defaults to false.
 */
package com.fd.mod.orders.models

data class HotQuestionItem(val content: String? = null, val url: String? = null,val isMore:Boolean = false)
