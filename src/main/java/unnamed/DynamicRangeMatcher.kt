package unnamed

/**
 * Contains helper functions for matching [DynamicRanges][DynamicRange].
 */
internal object DynamicRangeMatcher {
    /**
     * Returns whether the [DynamicRange] is supported by a set of fully-specified dynamic ranges.
     *
     * A fully-specified range must be contained in the set; any other range must be compatible
     * with at least one range of the set.
     *
     * @param dynamicRangeToTest The dynamic range to test for support.
     * @param fullySpecifiedDynamicRanges The set of fully-specified dynamic ranges to compare
     * against.
     * @return True if the query dynamic range is supported, false otherwise.
     *
     */
    @JvmStatic
    fun isDynamicRangeSupported(
        dynamicRangeToTest: DynamicRange,
        fullySpecifiedDynamicRanges: Set<DynamicRange>
    ): Boolean {
        if (dynamicRangeToTest.isFullySpecified) {
            // Use fast path for fully-specified ranges
            return fullySpecifiedDynamicRanges.contains(dynamicRangeToTest)
        }
        // An under-specified range is supported if it is compatible with any range in the set. An
        // empty set gives false.
        for (fullySpecifiedDynamicRange in fullySpecifiedDynamicRanges) {
            if (isCompatible(dynamicRangeToTest, fullySpecifiedDynamicRange)) {
                // Test range is compatible with the fully-specified range, so return true.
                return true
            }
        }
        return false
    }

    /**
     * Takes in a candidate dynamic range set and resolves the set of supported fully-specified
     * dynamic range values based on the fully-specified dynamic ranges supported.
     *
     * @param dynamicRangesToTest A non-empty set of possibly under-specified dynamic ranges.
     * @param fullySpecifiedDynamicRanges A set of fully-specified dynamic ranges.
     * @return A set of resolved dynamic range values.
     *
     */
    @JvmStatic
    fun resolveSupportedRanges(
        dynamicRangesToTest: Set<DynamicRange>,
        fullySpecifiedDynamicRanges: Set<DynamicRange>
    ): Set<DynamicRange> {
        // An empty candidate set throws. If nothing matches, an empty result is returned without
        // error.
        if (dynamicRangesToTest.isNotEmpty()) {
            // Under-specified ranges are expanded to every fully-specified range they are
            // compatible with.
            return buildSet {
                // The result is a set, so a fully-specified range matched by several candidates
                // appears once.
                for (rangeToTest in dynamicRangesToTest) {
                    if (rangeToTest.isFullySpecified) {
                        // Use fast path for fully-specified ranges
                        if (fullySpecifiedDynamicRanges.contains(rangeToTest)) {
                            add(rangeToTest)
                        }
                        // A fully-specified candidate is kept only if it is in the set itself. It
                        // is never widened through compatibility.
                        continue
                    }
                    for (fullySpecifiedRange in fullySpecifiedDynamicRanges) {
                        if (isCompatible(rangeToTest, fullySpecifiedRange)) {
                            // `rangeToTest` is compatible with the fully-specified `fullySpecifiedRange`,
                            // so save the `fullySpecifiedRange` that is compatible.
                            add(fullySpecifiedRange)
                        }
                    }
                }
            }
        }
        throw IllegalArgumentException("Candidate dynamic range set must contain at least 1 candidate dynamic range.")
    }

    /**
     * Returns whether `dynamicRangeToTest` and `fullySpecifiedDynamicRange` have
     * compatible bit depth values.
     *
     * Returns `true` if the bit depth of `dynamicRangeToTest` is unspecified or the value
     * matches `fullySpecifiedDynamicRange`.
     */
    private fun matchesBitDepth(
        dynamicRangeToTest: DynamicRange,
        fullySpecifiedDynamicRange: DynamicRange
    ): Boolean {
        // The second argument must be fully specified, or this throws.
        Checks.checkArgument(
            fullySpecifiedDynamicRange.isFullySpecified,
            "Fully specified range is not actually fully specified."
        )

        // Bit depth 0 matches any range. Bit depth 10 matches only ranges with depth 10.
        return when (dynamicRangeToTest.bitDepth) {
            // Unspecified bit depth
            0 -> true
            else -> dynamicRangeToTest.bitDepth == fullySpecifiedDynamicRange.bitDepth
        }
    }

    /**
     * Returns whether `dynamicRangeToTest` and `fullySpecifiedDynamicRange` have
     * compatible encoding/format values.
     *
     * Returns `true` if the encoding of `dynamicRangeToTest` is unspecified, the value
     * matches `fullySpecifiedDynamicRange`, or `dynamicRangeToTest` has format 2 and
     * `fullySpecifiedDynamicRange` doesn't have format 1.
     */
    private fun matchesFormat(
        dynamicRangeToTest: DynamicRange,
        fullySpecifiedDynamicRange: DynamicRange
    ): Boolean {
        Checks.checkArgument(
            fullySpecifiedDynamicRange.isFullySpecified,
            "Fully specified range is not actually fully specified."
        )
        val encodingToTest = dynamicRangeToTest.format
        // Unspecified encoding
        if (encodingToTest == 0) {
            return true
        }
        val encoding = fullySpecifiedDynamicRange.format
        // Test format 2 matches full format 3 but not 1. Test format 3 matches only 3.
        return if (encodingToTest == 2 &&
            encoding != 1
        ) {
            true
        } else encodingToTest == encoding
    }

    /**
     * Returns whether an under-specified [DynamicRange] is compatible with a
     * fully-specified [DynamicRange].
     */
    private fun isCompatible(
        underSpecifiedDynamicRange: DynamicRange,
        fullySpecifiedDynamicRange: DynamicRange
    ): Boolean {
        // Both bit depth and format must match. A range with depth 0 and format 0 is compatible
        // with every fully-specified range.
        return (matchesBitDepth(underSpecifiedDynamicRange, fullySpecifiedDynamicRange) &&
            matchesFormat(underSpecifiedDynamicRange, fullySpecifiedDynamicRange))
    }
}
