package com.fd.mod.address.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressControlItem(
    /**
     * input placeholder[optional]
     */
    var customCharacter: String? = "",
    /**
     * if this input is must [optional]
     */
    var force: Boolean = false,
    /**
     * tips msg[optional]
     */
    var inputTip: InputTip? = InputTip(),
    /**
     * if this input filed visible. [optional]
     */
    var show: Boolean = false,
    /**
     * how the input is displayed
     */
    var showType: String? = "",
    /**
     * text format of the input[optional]
     */
    var textType: String? = "",


    var key: String? = "",
    /**
     * is show in guide[optional]
     */
    val inGuide: Boolean = false,

    val showStar: Boolean = false,
) : Serializable
