/*
 * Shared string constants naming checkout type values, compared as exact uppercase strings.
 */
package unnamed

const val WALLET_TYPE = "WALLET"
//银行
const val BANK_TYPE = "BANK"
const val ORIGIN_TYPE = "ORIGIN"
const val SEND_TO_SITE_TYPE = "SEND_TO_SITE"
const val PICK_UP_TYPE = "PICK_UP"
