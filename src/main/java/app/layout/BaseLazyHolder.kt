/*
 * Abstract holder with a layout resource, a refresh hook and two integer lists created
 * unsynchronized on first access.
 */
package app.layout

import androidx.annotation.LayoutRes

abstract class BaseLazyHolder<out T> {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun refresh()

    val firstIntList by lazy(LazyThreadSafetyMode.NONE, IntListProvider)

    val secondIntList by lazy(LazyThreadSafetyMode.NONE, IntListSupplier)
}
