package unnamed

/**
 * Ignores flag names, so every flag reads as the caller's default.
 */
internal class DefaultFlagProvider : AconfigFlags {
    /**
     * Returns the given default value for every flag
     */
    override fun getBooleanFlag(flagName: String, defaultValue: Boolean): Boolean = defaultValue
}
