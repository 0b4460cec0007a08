/*
 * Adds infix Path operators built on Path.op. Each returns a new Path and leaves both operands
 * unmodified, and plus and union give the same result.
 */
package unnamed

import android.graphics.Path
import android.os.Build
import androidx.annotation.RequiresApi

infix fun Path.intersect(p: Path): Path = Path().apply { op(this@intersect, p, Path.Op.INTERSECT) }

/**
 * Callable only on API 26 and up; error defaults to 0.5 and is passed through unchanged.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Path.toSegments(error : Float = 0.5f) = PathSegments.toCubicSegments(this,error)

infix operator fun Path.minus(p: Path) : Path = Path(this).apply { op(p, Path.Op.DIFFERENCE) }
infix fun Path.union(p : Path): Path = Path(this).apply { op(p, Path.Op.UNION) }
infix operator fun Path.plus(p: Path): Path = Path(this).apply { op(p, Path.Op.UNION) }
infix fun Path.xor(p: Path): Path = Path(this).apply { op(p, Path.Op.XOR) }
