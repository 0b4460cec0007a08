/*
 * Fixes the base class's element type to nullable Any, adding no members.
 */
package unnamed

import kotlin.collections.r

class EmptyCollection :
        r<Any?>()
