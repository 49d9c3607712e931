/*
 * Abstract CancelHandler subtype that adds no members of its own.
 */
package app.coroutine

abstract class JobNode : CancelHandler()
