/*
 * Backs a property with a nullable field. Setting stores the value. Getting returns the value or
 * fails with the property's name. toString reports whether a value is set.
 */
package unnamed

/**
 * 为一个变量属性赋值的，要求必须在get之前赋值，否则抛出IllegalStateException
 */
class NotNullVar<T : Any> : PropertyDelegate<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: PropertyRef<*>): T {
        return value ?: error("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: PropertyRef<*>, value: T) {
        this.value = value
    }

    override fun toString(): String {
        // Reads the field directly, so toString works before initialization and does not throw.
        val valString = if (value != null) "value=$value" else "value not initialized yet"
        return "NotNullProperty($valString)"
    }

}
