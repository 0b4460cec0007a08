/*
 * A serializable title, content and button text for a pop-up tip.
 */
package com.brimeto.android.ui.trade.model.address

import java.io.Serializable

data class PopOutTip (
	val button : String,
	val content : String,
	val title : String
) : Serializable
