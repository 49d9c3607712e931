package adapter

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadAnimationProvider {
    /**
     * Builds a LoadAnimator bound to this adapter, whose data its load-more checks read.
     */
    fun createLoadMoreModule(adapter: BaseQuickAdapter<*, *>): LoadAnimator
}
