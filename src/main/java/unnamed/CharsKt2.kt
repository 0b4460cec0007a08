/*
 * Title-cases one char: multi-char uppercase forms keep their first char and lowercase the rest,
 * while single ones use titlecaseChar.
 */
package unnamed

import java.util.Locale

fun Char.toTitleCase(): String {
    val titleCase = this.toString().uppercase(Locale.ROOT)
    return if (titleCase.length > 1) {
        // '\u0149' keeps its full uppercase form
        if (this == '\u0149') titleCase else titleCase[0] + titleCase.substring(1)
            .lowercase(Locale.ROOT)
    } else {
        this.titlecaseChar().toString()
    }
}
