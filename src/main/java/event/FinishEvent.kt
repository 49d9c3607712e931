/*
 * A marker with no fields; it carries meaning only through its type.
 */
package event

class FinishEvent
