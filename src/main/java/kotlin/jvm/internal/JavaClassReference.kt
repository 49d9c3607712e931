/*
 * Wraps a Java Class. Equality and hash code follow the wrapped class, and toString notes that
 * Kotlin reflection is unavailable.
 */
package kotlin.jvm.internal

class JavaClassReference(private val jClass: Class<out Any>) : ClassHolder {
    override fun equals(other: Any?): Boolean =
        other is JavaClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "${jClass.toString()} (Kotlin reflection is not available)"

    override fun getJClass(): Class<out Any> = jClass
}
