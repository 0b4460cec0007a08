/*
 * A reflection Type that must supply its type name.
 */
package unnamed

import java.lang.reflect.Type

@kotlin.c
interface NamedType : Type {
    override fun getTypeName(): String
}
