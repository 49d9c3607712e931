package app.range

/**
 * Represents a range of values where there is a concept of complete ordering, for example integers or alphabetical strings.
 * @param T the type of the range bounds. Must be [Comparable].
 */
public interface ComparableRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    public val endInclusive: T
}
