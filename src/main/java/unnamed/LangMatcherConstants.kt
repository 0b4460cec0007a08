/*
 * Holds a shared string key for language matching.
 */
package unnamed

object LangMatcherConstants {

    const val LANG_MATCHER = "lang_matcher"

}
