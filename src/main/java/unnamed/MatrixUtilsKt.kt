/*
 * Helpers that build rotation, scale and translation matrices, combine two matrices and read out a
 * matrix's nine values.
 */
package unnamed

import android.graphics.Matrix

fun rotationMatrix(degrees: Float, px: Float = 0F, py: Float = 0F): Matrix {
    return Matrix().apply {
        setRotate(degrees, px, py)
    }
}

fun scaleMatrix(sx: Float = 1F, sy: Float = 1F): Matrix {
    return Matrix().apply {
        setScale(sx, sy)
    }
}

fun Matrix.concatMatrix(m: Matrix): Matrix {
    // Works on a copy, so the receiver is left unchanged; preConcat means m is applied to points
    // before this matrix is.
    return Matrix(this).apply { preConcat(m) }
}

fun translationMatrix(tx: Float = 0F, ty: Float = 0F): Matrix {
    return Matrix().apply {
        setTranslate(tx, ty)
    }
}

fun Matrix.getMatrixValues(): FloatArray {
    return FloatArray(9).also {
        getValues(it)
    }
}
