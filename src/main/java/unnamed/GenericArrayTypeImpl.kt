/*
 * Represents an array type built from a component type. Its type name is the component's b() text
 * followed by [], and it equals any GenericArrayType with an equal component type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.reflect.b

/**
 * Provides an implementation of GenericArrayType.
 */
@kotlin.c
class GenericArrayTypeImpl(
    val componentType: Type,
) : GenericArrayType, NamedType {
    override fun getTypeName(): String = "${componentType.b()}[]"

    override fun getGenericComponentType(): Type = componentType

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && genericComponentType == other.genericComponentType

    override fun hashCode(): Int = genericComponentType.hashCode()

    override fun toString(): String = typeName
}
