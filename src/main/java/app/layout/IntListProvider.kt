/*
 * Singleton factory function returning a new empty ArrayList<Int> on each call.
 */
package app.layout

object IntListProvider : () -> ArrayList<Int> {
    override fun invoke() = ArrayList<Int>()
}
