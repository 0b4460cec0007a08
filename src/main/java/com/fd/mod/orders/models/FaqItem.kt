/*
 * Holds an optional titled list of hot question entries.
 */
package com.fd.mod.orders.models

data class FaqItem(val list: List<HotQuestionItem>? = null, val title: String?)
