/*
 * FAQ entry with a display order and an active flag that can change after creation.
 */
package unnamed

data class UIFaq(
    val order: Int,
    val question: String? = "",
    val answer: String? = "",
    var active: Boolean = false,
) {
    override fun toString(): String {
        return "UIFaq(order=$order, question=$question, answer=$answer, active=$active)"
    }
}
