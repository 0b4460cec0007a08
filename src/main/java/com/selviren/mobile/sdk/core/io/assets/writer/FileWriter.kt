package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File

/**
 * [FileWriter] is a utility class that is used for writing files inside the app's private internal storage.
 */
object FileWriter {

    /**
     * Resolves the path of a file inside the app's private internal storage.
     *
     * @param fileName The name of the file to resolve the absolute path for
     *
     * @return The path of the file as a [File] or null if the file could not be resolved
     */
    fun resolveFile(fileName: String): File? {
        // Unlike findFile, existence is not checked; null is returned only when no context is
        // available.
        return KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let { context ->
            File(context.filesDir, fileName)
        }
    }

    /**
     * Overwrites the entire content of a file inside the app's private internal storage with new content.
     * This is a synchronized method.
     *
     * @return True if successful or false if unsuccessful
     */
    @Synchronized
    fun writeText(file: File?, text: String): Boolean {
        // A null file is a no-op that returns false. Existing content is replaced, and I/O
        // failures throw instead of returning false.
        file?.writeText(text)
        return file != null
    }

    /**
     * Overwrites the entire content of a file inside the app's private internal storage with new content.
     * This is a synchronized method.
     *
     * @return True if successful or false if unsuccessful
     */
    @Synchronized
    fun writeBytes(file: File?, bytes: ByteArray): Boolean {
        // Same contract as writeText: null gives false, and I/O errors propagate as exceptions.
        file?.writeBytes(bytes)
        return (file != null)
    }
}
