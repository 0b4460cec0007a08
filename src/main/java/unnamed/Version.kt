package unnamed

/**
 * A version made of major, minor and patch components, each in the range 0..[MAX_COMPONENT].
 *
 * @property major major component of the version
 * @property minor minor component of the version
 * @property patch patch component of the version
 */
@SinceVersion(version = "1.1")
public class Version(
    public val major: Int,
    public val minor: Int,
    public val patch: Int
) : Comparable<Version> {

    /**
     * Ordering, equality and hashCode all use this value. Subtracting two packed values cannot
     * overflow, since each is at most 0xFFFFFF.
     */
    private val packed: Int = packVersion(major, minor, patch)

    /**
     * Patch defaults to 0, so Version(1, 2) equals Version(1, 2, 0).
     */
    public constructor(major: Int, minor: Int) : this(major, minor, 0)

    /**
     * Compares this version with the specified version.
     */
    override operator fun compareTo(other: Version): Int = this.packed - other.packed

    /**
     * Compares this version with the specified `major` and `minor` version components.
     */
    public fun isAtLeast(major: Int, minor: Int): Boolean =
        this.major > major || this.major == major && this.minor >= minor

    /**
     * Compares this version with the specified `major`, `minor`, and `patch` version components.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        this.major > major ||
                (this.major == major && (this.minor > minor || this.minor == minor && this.patch >= patch))

    /**
     * Returns `true` if the other object represents the same version; `false` otherwise.
     */
    override fun equals(other: Any?): Boolean = other is Version && this.packed == other.packed

    /**
     * Returns hash code for this version.
     */
    override fun hashCode(): Int = packed

    /**
     * Runs during construction, so an out-of-range component means no Version is created.
     */
    private fun packVersion(major: Int, minor: Int, patch: Int): Int {
        if (major !in 0..MAX_COMPONENT || minor !in 0..MAX_COMPONENT || patch !in 0..MAX_COMPONENT) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }
        // Each component fits in 8 bits. For example, 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Returns a string representation of the version.
     */
    override fun toString(): String = "$major.$minor.$patch"

    public companion object {
        /**
         * The current version.
         */
        @ApiField
        public val CURRENT: Version = KotlinVersion.CURRENT.run { Version(major, minor, patch) }

        /**
         * The maximum value for each component (major, minor, patch) of the version.
         */
        public const val MAX_COMPONENT: Int = 255
    }
}
