package adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Lets an adapter supply its own LoadMoreController.
 */
interface LoadMoreProvider {
    /**
     * Builds a LoadMoreController bound to this adapter, whose data its load-more checks read.
     */
    fun createLoadMoreModule(adapter: BaseQuickAdapter<*, *>): LoadMoreController
}
