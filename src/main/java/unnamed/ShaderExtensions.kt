/*
 * Copies a shader's local matrix, lets block edit the copy, then sets the copy back.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Shader

inline fun Shader.transformLocalMatrix(block: Matrix.() -> Unit) {
    val matrix = Matrix().also { getLocalMatrix(it) }
    matrix.block()
    setLocalMatrix(matrix)
}
