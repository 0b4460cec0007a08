package unnamed

/** Phone numbers as the bind-phone screens show them: the full number (calling code first) after a plus sign. */
object PhoneFormatter {
    fun format(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        return if (phone.startsWith("+")) phone else "+$phone"
    }
}
