/*
 * Error subclass that carries a message and the Throwable that caused it.
 */
package app.coroutine

class CoroutineFailure(message: String, cause: Throwable) : Error(message, cause)
