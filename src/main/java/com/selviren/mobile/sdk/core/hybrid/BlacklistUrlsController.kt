package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * A pattern must match the whole URL, so a pattern without `*` blocks only that exact URL,
 * ignoring case.
 */
internal class BlacklistUrlsController(parentComponent: SdkComponent) : SdkComponent {
    /**
     * The parent is held through a weak reference, so this controller does not keep it alive.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * Checks if a URL should be disabled based on the blacklist in the asset.
     *
     * @param url The URL to check.
     * @param blacklist An optional list of blacklist URLs. If not provided, it will attempt to obtain it from the asset manager.
     * @return `true` if the URL should be disabled, otherwise `false`.
     *
     * Usage:
     * - Wildcard cases:
     *   * `*something` - Disables all URLs with anything before `something`.
     *   * `something*` - Disables all URLs with anything after `something`.
     *   * `*something*` - Disables all URLs with anything before and after `something`.
     *   * `something*else` - Disables all URLs starting with `something` and ending with `else`.
     * - Case insensitive matching.
     */
    fun isBlacklisted(url: String, blacklist: ArrayList<String>? = configManager?.let { it.getAsset()?.configuration?.featureToggles?.blacklistUrls }): Boolean {
        // If no blacklist provided, return false
        if (blacklist.isNullOrEmpty()) {
            // A null or empty list blocks nothing, including when configManager or any asset field
            // is null.
            return false
        }

        // Check if any pattern in the blacklist matches the URL
        return blacklist.any { pattern ->
            try {
                // Convert the pattern to a valid regex
                val regex = pattern
                    // Escape special regex characters so they are matched literally.
                    .escapeRegexChars()
                    // Convert the wildcard `*` to `.*` which can be used as one regex pattern.
                    .replace("*", ".*")
                // Create a regex object with case-insensitive matching
                val regexPattern = Regex(regex, RegexOption.IGNORE_CASE)
                // Check if the url matches the regex pattern
                regexPattern.matches(url)
            } catch (e: Throwable) {
                // Return false if the regex pattern is invalid
                false
            }
        }
    }

    /**
     * Escape the regex characters
     */
    private fun String.escapeRegexChars(): String {
        // The backslash comes first so the backslashes added for later characters are not escaped
        // again. `*` is left out so it can become `.*`; for example, "a.b*" becomes "a\.b.*" and
        // matches "A.bXYZ".
        val specialChars = listOf("\\", ".", "+", "?", "^", "$", "(", ")", "[", "]", "{", "}", "|")
        var escaped = this

        for (char in specialChars) {
            escaped = escaped.replace(char, "\\$char")
        }

        return escaped
    }
}
