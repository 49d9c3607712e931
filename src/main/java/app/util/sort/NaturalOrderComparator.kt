/*
 * Orders values by their own compareTo. Reversing returns the ReverseOrderComparator singleton
 * rather than a new wrapper.
 */
package app.util.sort

object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
