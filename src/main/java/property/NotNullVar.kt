/*
 * Stores a non-null value for a property and throws `IllegalStateException`, naming the property,
 * if it is read before being set.
 */
package property

import app.reflect.PropertyRef

class NotNullVar<T : Any> : PropertyDelegate<Any, T> {
    @JvmField
    var value: T? = null

    public  override fun getValue( property: PropertyRef): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    public  override fun setValue( property: PropertyRef, value: T) {
        this.value = value
    }
}
