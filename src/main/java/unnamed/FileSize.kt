package unnamed

import java.io.File

/** The file's length in bytes; 0 when it doesn't exist. */
fun File?.fileSize(): Long = if (this != null && exists()) length() else 0L

/** The length in bytes of the file at this path; 0 for no path or no file. */
fun String?.fileSize(): Long = if (isNullOrEmpty()) 0L else File(this).fileSize()
