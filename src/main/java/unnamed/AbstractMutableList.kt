package unnamed

import java.util.AbstractList

/**
 * Subclasses supply size, get, removeAt, add at an index and set. The remaining MutableList
 * operations are inherited from java.util.AbstractList.
 */
@SinceKotlin("1.1")
public abstract class AbstractMutableList<E> protected constructor() : AbstractList<E>(), MutableList<E> {

    abstract override val size: Int

    //region abstract members to be overridden

    /**
     * Removes an element at the specified [index] from the list.
     *
     * @return the element that has been removed.
     */
    @IgnorableReturnValue
    public abstract override fun removeAt(index: Int): E

    /**
     * Inserts an element into the list at the specified [index].
     */
    public abstract override fun add(index: Int, element: E): Unit

    /**
     * Replaces the element at the specified position in this list with the specified element.
     *
     * @return the element previously at the specified position.
     */
    @IgnorableReturnValue
    public abstract override fun set(index: Int, element: E): E

    //endregion

}
