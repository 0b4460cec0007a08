/*
 * Orders values by their own compareTo; reversed returns a separate comparator object.
 */
package unnamed

public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    public override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
