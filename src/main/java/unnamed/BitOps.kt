package unnamed

// region Byte

/** Performs a bitwise AND operation between the two values. */
@ApiMarker
@SinceVersion(version = "1.1")
public infix fun Byte.andByte(other: Byte): Byte = (this.toInt() and other.toInt()).toByte()

/** Inverts the bits in this value. */
@ApiMarker
@SinceVersion(version = "1.1")
public inline fun Byte.invByte(): Byte = this.toInt().inv().toByte()

/** Performs a bitwise OR operation between the two values. */
@ApiMarker
@SinceVersion(version = "1.1")
public infix fun Byte.orByte(other: Byte): Byte = (this.toInt() or other.toInt()).toByte()

/** Performs a bitwise XOR operation between the two values. */
@ApiMarker
@SinceVersion(version = "1.1")
public infix fun Byte.xorByte(other: Byte): Byte = (this.toInt() xor other.toInt()).toByte()

// endregion

// region Short

/** Performs a bitwise AND operation between the two values. */
@ApiMarker
@SinceVersion(version = "1.1")
public infix fun Short.andShort(other: Short): Short = (this.toInt() and other.toInt()).toShort()

/** Inverts the bits in this value. */
@ApiMarker
@SinceVersion(version = "1.1")
public inline fun Short.invShort(): Short = this.toInt().inv().toShort()

/** Performs a bitwise OR operation between the two values. */
@ApiMarker
@SinceVersion(version = "1.1")
public infix fun Short.orShort(other: Short): Short = (this.toInt() or other.toInt()).toShort()

/** Performs a bitwise XOR operation between the two values. */
@ApiMarker
@SinceVersion(version = "1.1")
public infix fun Short.xorShort(other: Short): Short = (this.toInt() xor other.toInt()).toShort()

// endregion
