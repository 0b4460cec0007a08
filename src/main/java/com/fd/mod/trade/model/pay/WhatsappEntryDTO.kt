package com.fd.mod.trade.model.pay

/**
 * The cashier's WhatsApp contact entry (cheetah config pid 116671): the icon, the number and
 * text put into whatsapp_template.
 */
data class WhatsappEntryDTO(
    val img: String?,
    val phone: String?,
    val text: String?,
    val whatsapp_template: String?
)
