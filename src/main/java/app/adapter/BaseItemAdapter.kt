/*
 * Abstract adapter base that lazily allocates two unsynchronized integer lists and leaves view
 * holder creation and refreshing to subclasses.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<T, VH : BaseViewHolder> {

    val primaryList: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    val secondaryList: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    abstract fun createViewHolder(): BaseViewHolder

    abstract fun refresh()

}
