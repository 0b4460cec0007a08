/*
 * Looks up a Charset by name by delegating to Charset.forName.
 */
package unnamed

import java.nio.charset.Charset

@MethodAnnotation4
fun forName(
        charsetName: String
): Charset = Charset.forName(charsetName)
