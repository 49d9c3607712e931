/*
 * Calls Throwable.addSuppressed through reflection. The method is looked up once, when
 * AddSuppressedHolder is first used, and the call is skipped if none matches. createDelegate
 * returns a new ThrowableDelegateImpl on each call, and subclasses may override both.
 */
package app.throwable

import app.throwable.delegate.ThrowableDelegate
import app.throwable.delegate.ThrowableDelegateImpl
import java.lang.reflect.Method

open class SuppressionHelper {

    object AddSuppressedHolder {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            // Matching one Throwable parameter excludes other overloads.
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
        }

        init {
            // Looked up, but the result is not kept
            val getSuppressedMethod =
                Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun suppressException(cause: Throwable, exception: Throwable) {
        try {
            AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
        } catch (e: Throwable) {
            throw e
        }
    }

    open fun createDelegate(): ThrowableDelegate {
        return ThrowableDelegateImpl()
    }
}
