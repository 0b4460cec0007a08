/*
 * Builds one-line file messages: the file, then " -> other" if given, then ": reason" if given,
 * for example "a.txt -> b.txt: exists". formatFileMessage only delegates.
 */
package unnamed

import java.io.File

object FileMessageFormatter {
    @JvmStatic
    fun formatFileMessage(file: File, target: File?, reason: String?): String =
        formatFileMessageWithReason(file, target, reason)

    @JvmStatic
    fun formatFileMessageWithReason(file: File, other: File?, reason: String?): String {
        return buildString {
            append(file)
            if (other != null) {
                append(" -> ").append(other)
            }
            if (reason != null) {
                append(": ").append(reason)
            }
        }
    }
}
