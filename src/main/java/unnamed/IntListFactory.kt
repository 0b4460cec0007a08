/*
 * Builds IntList values. The fixed-arity of overloads delegate to singleton, pair and triple,
 * which size a MutableIntList to the element count and add in argument order. The vararg forms
 * copy the array with plusAssign. empty and emptyShared both hand out the one EMPTY instance.
 */
package unnamed

object IntListFactory {

    val empty: IntList
        get() = EMPTY

    val emptyShared: IntList
        get() = empty

    fun of(element1: Int): IntList {
        return singleton(element1)
    }

    fun of(element1: Int, element2: Int): IntList {
        return pair(element1, element2)
    }

    fun of(element1: Int, element2: Int, element3: Int): IntList {
        return triple(element1, element2, element3)
    }

    /**
     * An empty vararg yields a new zero-capacity list, not EMPTY.
     */
    fun of(vararg elements: Int): IntList {
        return MutableIntList(elements.size).apply {
            plusAssign(elements)
        }
    }

    fun create(): MutableIntList {
        return MutableIntList()
    }

    fun singleton(element1: Int): MutableIntList {
        return MutableIntList(1).apply {
            add(element1)
        }
    }

    fun pair(element1: Int, element2: Int): MutableIntList {
        return MutableIntList(2).apply {
            add(element1)
            add(element2)
        }
    }

    fun triple(element1: Int, element2: Int, element3: Int): MutableIntList {
        return MutableIntList(3).apply {
            add(element1)
            add(element2)
            add(element3)
        }
    }

    /**
     * Same as the vararg of, but typed mutable so callers can keep adding.
     */
    fun ofCopy(vararg elements: Int): MutableIntList {
        return MutableIntList(elements.size).apply {
            plusAssign(elements)
        }
    }

    @JvmField
    val EMPTY: IntList = MutableIntList(0)
}
