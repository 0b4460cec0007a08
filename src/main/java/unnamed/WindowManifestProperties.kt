/*
 * Only string constants; the first two concern activity embedding splits and whether the system
 * may override them, the other three opt in to compatibility overrides for minimum aspect ratio,
 * ignoring orientation requests in a loop, and resizeability.
 */
package unnamed

/**
 * Names of the manifest properties for activity embedding and compatibility overrides.
 */
public object WindowManifestProperties {
    public const val SPLITS_ENABLED_PROPERTY: String =
        "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED"

    public const val ALLOW_SYSTEM_OVERRIDE_PROPERTY: String =
        "android.window.PROPERTY_ACTIVITY_EMBEDDING_ALLOW_SYSTEM_OVERRIDE"

    public const val MIN_ASPECT_RATIO_OVERRIDE_PROPERTY: String =
        "android.window.PROPERTY_COMPAT_ALLOW_MIN_ASPECT_RATIO_OVERRIDE"

    public const val IGNORE_ORIENTATION_LOOP_PROPERTY: String =
        "android.window.PROPERTY_COMPAT_ALLOW_IGNORING_ORIENTATION_REQUEST_WHEN_LOOP_DETECTED"

    public const val RESIZEABLE_OVERRIDES_PROPERTY: String =
        "android.window.PROPERTY_COMPAT_ALLOW_RESIZEABLE_ACTIVITY_OVERRIDES"
}
