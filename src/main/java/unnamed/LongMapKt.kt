package unnamed

/**
 * @see MutableLongMap
 */
@JvmField
val empty: MutableLongMap = MutableLongMap(0)


/**
 * Every call returns the same shared instance. It is a MutableLongMap typed as LongMap, so casting
 * it back and adding entries would change the map that every caller of emptyLongMap and of sees.
 */
fun emptyLongMap(): LongMap {
	return empty
}


/**
 * Returns the same shared empty instance as emptyLongMap, not a new map.
 */
fun of(): LongMap {
	return empty
}


/**
 * Each of1 to of5 call builds a new map and puts the keys in argument order. The result is typed
 * as LongMap but is a MutableLongMap underneath.
 */
fun of1(key1: Long, value1: Long): LongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	return map
}


fun of2(key1: Long, value1: Long, key2: Long, value2: Long): LongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	return map
}


fun of3(key1: Long, value1: Long, key2: Long, value2: Long, key3: Long, value3: Long): LongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	map.put(key3, value3)
	return map
}


fun of4(key1: Long, value1: Long, key2: Long, value2: Long, key3: Long, value3: Long, key4: Long,
	value4: Long): LongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	map.put(key3, value3)
	map.put(key4, value4)
	return map
}


fun of5(key1: Long, value1: Long, key2: Long, value2: Long, key3: Long, value3: Long, key4: Long,
	value4: Long, key5: Long, value5: Long): LongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	map.put(key3, value3)
	map.put(key4, value4)
	map.put(key5, value5)
	return map
}


/**
 * Create an efficient mutable map with no initial elements.
 */
fun mutableOf(): MutableLongMap {
	// Unlike emptyLongMap, this makes a new map on every call, so callers can mutate it freely.
	return MutableLongMap()
}


/**
 * Create a mutable map with a single element.
 *
 * @param key1 Key for the first element.
 * @param value1 Value for the first element.
 */
fun mutableOf1(key1: Long, value1: Long): MutableLongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	return map
}


/**
 * Create a mutable map with two elements.
 *
 * @param key1 Key for the first element.
 * @param value1 Value for the first element.
 * @param key2 Key for the second element.
 * @param value2 Value for the second element.
 */
fun mutableOf2(key1: Long, value1: Long, key2: Long, value2: Long): MutableLongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	return map
}


/**
 * Create a mutable map with three elements.
 *
 * @param key1 Key for the first element.
 * @param value1 Value for the first element.
 * @param key2 Key for the second element.
 * @param value2 Value for the second element.
 * @param key3 Key for the third element.
 * @param value3 Value for the third element.
 */
fun mutableOf3(key1: Long, value1: Long, key2: Long, value2: Long, key3: Long,
	value3: Long): MutableLongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	map.put(key3, value3)
	return map
}


/**
 * Create a mutable map with four elements.
 *
 * @param key1 Key for the first element.
 * @param value1 Value for the first element.
 * @param key2 Key for the second element.
 * @param value2 Value for the second element.
 * @param key3 Key for the third element.
 * @param value3 Value for the third element.
 * @param key4 Key for the fourth element.
 * @param value4 Value for the fourth element.
 */
fun mutableOf4(key1: Long, value1: Long, key2: Long, value2: Long, key3: Long, value3: Long,
	key4: Long, value4: Long): MutableLongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	map.put(key3, value3)
	map.put(key4, value4)
	return map
}


/**
 * Create a mutable map with five elements.
 *
 * @param key1 Key for the first element.
 * @param value1 Value for the first element.
 * @param key2 Key for the second element.
 * @param value2 Value for the second element.
 * @param key3 Key for the third element.
 * @param value3 Value for the third element.
 * @param key4 Key for the fourth element.
 * @param value4 Value for the fourth element.
 * @param key5 Key for the fifth element.
 * @param value5 Value for the fifth element.
 */
fun mutableOf5(key1: Long, value1: Long, key2: Long, value2: Long, key3: Long, value3: Long,
	key4: Long, value4: Long, key5: Long, value5: Long): MutableLongMap {
	val map = MutableLongMap()
	map.put(key1, value1)
	map.put(key2, value2)
	map.put(key3, value3)
	map.put(key4, value4)
	map.put(key5, value5)
	return map
}
