/*
 * Swaps the operands to invert natural order. Reversing it gives back NaturalOrderComparator, so
 * the two objects form a pair.
 */
package app.util.sort

object ReverseOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
