/*
 * A mutable 2D point holding float x and y, with value equality, hashing and destructuring. The
 * arithmetic operators and copy build new points and leave the receiver unchanged. All writes go
 * through setXY, which accepts any Number and stores it as Float; update, setX and setPoint are
 * thin routes into it.
 */
package unnamed

class AbsolutePoint(var x: Float = 0f, var y: Float = 0f) {


    fun copy(x: Float = this.x, y: Float = this.y): AbsolutePoint = AbsolutePoint(x, y)

    constructor(point: AbsolutePoint) : this(point.x, point.y)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsolutePoint) return false

        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false

        return true
    }

    override fun hashCode(): Int = x.hashCode() * 31 + y.hashCode()


    operator fun minus(absolutePoint: AbsolutePoint) =
        AbsolutePoint(x - absolutePoint.x, y - absolutePoint.y)

    operator fun plus(absolutePoint: AbsolutePoint) =
        AbsolutePoint(x + absolutePoint.x, y + absolutePoint.y)

    @Exported
    fun update() {
        setXY(x, y)
    }

    fun setPoint(p: AbsolutePoint) {
        setXY(p.x,p.y)
    }

    @Exported
    fun setX(number: Number) {
        setXY(number,y)
    }

    @Exported
    fun setXY(x: Number = this.x, y: Number = this.y) {
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    operator fun times(factor: Number) = AbsolutePoint(factor.toFloat() * x, factor.toFloat() * y)

    /**
     * Writes the scaled coordinates into outPoint and returns it; without an argument, a fresh
     * ScaledPanOffset is made. For example, (3, 4) with scale 2 yields (6, 8).
     */
    fun scaleInto(scale: Float, outPoint: ScaledPanOffset = ScaledPanOffset()) = outPoint.apply {
        this.setXY(this@AbsolutePoint.x * scale, this@AbsolutePoint.y * scale)
    }

    override fun toString(): String = "AbsolutePoint(x=$x, y=$y)"

    operator fun unaryMinus(): AbsolutePoint = AbsolutePoint(-x, -y)

    operator fun component1() = x

    operator fun component2() = y

}
