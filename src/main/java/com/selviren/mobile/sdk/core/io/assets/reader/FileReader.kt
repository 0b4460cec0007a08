package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File

/**
 * [FileReader] is a utility class that is used for reading files inside the app's private internal storage.
 */
object FileReader {

    /**
     * Checks if a file exists inside the app's private internal storage
     *
     * @param fileName The name of the file to find the absolute path for
     *
     * @return The path of the file as a [File] or null if the file doesn't exist
     */
    fun findFile(fileName: String): File? {
        // Null both when no context is available and when the file does not exist in filesDir.
        return KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let { context ->
            val file = File(context.filesDir, fileName)

            if (file.exists()) {
                file
            } else {
                null
            }
        }
    }

    /**
     * Reads the content of a file inside the app's private internal storage
     *
     * @param file The absolute file path of the file to read
     *
     * @return The content of the file as a [String]
     */
    @Synchronized
    fun readText(file: File): String {
        // Serializes reads on FileReader's own monitor only; FileWriter's methods hold a separate
        // lock. Throws if the file is missing or unreadable.
        return file.readText()
    }
}
