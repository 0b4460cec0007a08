package unnamed

import java.util.Locale

/**
 * Returns the string produced by [forLocale] for this [Locale].
 */
public val Locale?.toLanguageTag: String
    get() = forLocale(this)
