package unnamed

/** Storage features of this Android version, as the media loaders check them (see SdkVersion). */
object StorageSupport {

    /** MediaStore serves a file's XMP metadata. */
    @JvmStatic
    val isXmpSupported: Boolean
        get() = SdkVersion.isXmpSupported()

    /** Scoped storage (Android Q on): media are read through content uris, not file paths. */
    @JvmStatic
    val isScopedStorage: Boolean
        get() = SdkVersion.isQOrLater()
}
