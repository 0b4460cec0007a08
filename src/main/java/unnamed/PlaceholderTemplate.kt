/*
 * Gives templates a pattern that matches brace-wrapped word placeholders such as {id}.
 */
package unnamed

import java.util.regex.Pattern

abstract class PlaceholderTemplate : PathVariationTemplate {
    val placeholderPattern: Pattern = Pattern.compile("\\{\\w+\\}")
}
