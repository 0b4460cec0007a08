/*
 * Holds the library's name string as a top-level constant.
 */
package unnamed

const val libraryName: String = "fire-core-ktx"
