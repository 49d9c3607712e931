/*
 * Sets the visibility of four load-more footer views from a LoadMoreStatus. Loading, Fail, End and
 * Complete each make their own view VISIBLE and the other three GONE. Subclasses supply the views
 * from a BaseViewHolder, and updateStatus only toggles visibility, so it can be called again on
 * the same holder each time the status changes.
 */
package app.loadmore

import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 定义布局view显隐逻辑
 */
abstract class LoadMoreStatusBinder {
    /**
     * 更新加载更多的状态
     * @param holder ViewHolder
     * @param loadMoreStatus 加载更多的状态
     */
    fun updateStatus(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        // Every branch sets all four views, so no view keeps a stale state from an earlier status;
        // for example, Fail leaves only the fail view visible.
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), true)
                setViewVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), true)
            }
            LoadMoreStatus.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), true)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }
        }
    }

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    fun setViewVisible(view: View, visible: Boolean) {
        // Hidden views use GONE rather than INVISIBLE, so they take no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
