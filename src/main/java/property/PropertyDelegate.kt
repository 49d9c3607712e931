package property

import app.reflect.PropertyRef

/**
 * A read-write property delegate.
 */
public interface PropertyDelegate<in T, V> {
    /**
     * Returns the value of the given [property].
     */
    public fun getValue( property: PropertyRef): V

    /**
     * Sets the value of the given [property] to [value].
     */
    public fun setValue( property: PropertyRef, value: V)
}
