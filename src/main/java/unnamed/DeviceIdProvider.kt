package unnamed

import com.google.firebase.annotations.PublicApi

import okio.ByteString.Companion.encodeUtf8

/**
 * Provides the device identifier.
 */
object DeviceIdProvider {

    /**
     * Retrieves the device id from a new session.
     *
     * @return The device id as a String.
     */
    @PublicApi
    fun getDeviceId(): String {
        // Each call builds a new session and source. Nothing is cached in this object.
        return createSession().getSessionId()
    }

    /**
     * Creates a new session backed by the source from [createSource].
     *
     * @return A [UuidSession] instance.
     */
    @PublicApi
    fun createSession(): UuidSession {
        return UuidSessionImpl(createSource())
    }

    /**
     * Creates a source for the id.
     *
     * @return A [UuidSettings] instance.
     */
    @PublicApi
    fun createSource(): UuidSettings {
        return UuidSettingsImpl()
    }

    /**
     * Retrieves the raw device id without any hashing.
     *
     * @return The raw id as a String.
     */
    @PublicApi
    fun getRawDeviceId(): String {
        return createSource().getCachedUuid()
    }

    /**
     * Retrieves the MD5 hex digest of the raw device id.
     *
     * @return The hashed id as a String.
     */
    @PublicApi
    fun getHashedDeviceId(): String {
        val rawId = getRawDeviceId()
        return try {
            // This is the MD5 of the UTF-8 bytes of the id, as 32 lowercase hex characters.
            rawId.encodeUtf8().md5().hex()
        } catch (e: Exception) {
            // Fallback to the raw ID if any hashing error occurs.
            e.printStackTrace()
            // Because of this fallback, the result may be the unhashed id.
            rawId
        }
    }
}
