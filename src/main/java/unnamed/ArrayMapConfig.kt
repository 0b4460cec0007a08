/*
 * Compile-time constants: enabled, debug off, a size limit of four, and a library name.
 */
package unnamed

object ArrayMapConfig {
    
    const val ENABLED = true
    
    const val DEBUG = false
    
    const val MAX_SIZE = 4
    const val LIBRARY_NAME = "ArrayMap"
}
