package app.range

/**
 * A closed range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ComparableRange<Int> {
    /** The minimum value in the range. */
    override val start: Int get() = first

    /** The maximum value in the range. */
    override val endInclusive: Int get() = last

    operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * For example IntRange(1, 0), used as EMPTY, holds no values.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal regardless of bounds, e.g. 3..1 equals 1..0.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1 to stay consistent with equals; for 2..5 the hash is 31*2+5 =
     * 67.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first + last

    public companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * Returns the string representation of this range.
     */
    override fun toString(): String = "$first..$last"
}
