/*
 * Holds a raw Content-Encoding header line declaring deflate compression.
 */
package unnamed

const val contentEncodingDeflate = "Content-Encoding:deflate"
