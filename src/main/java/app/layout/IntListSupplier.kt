/*
 * Singleton factory function; each invocation returns a fresh empty ArrayList<Int>.
 */
package app.layout

object IntListSupplier : () -> ArrayList<Int> {
    override fun invoke() = ArrayList<Int>()
}
