/*
 * Decides when a list adapter should ask for its next page and tells the RecyclerView where the
 * trailing load-more row appears or disappears. `setOnLoadMoreListener` marks the controller
 * initialized and may insert that row. `preloadIfNeeded` is called with a bound position and
 * triggers `loadMore` near the end. `recheckLoadMore` pauses loading and re-tests it after layout
 * settles. `loadState` is the shared gate: `loadMore` moves it to 2, and it must be back at 1
 * before another automatic load can start.
 */
package adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.loadmore.DefaultLoadMoreBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.LoadMoreListenerImp
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadMoreController(val adapter: BaseQuickAdapter<*, *>) : LoadMoreListenerImp {

    var loadMoreListener: OnLoadMoreListener? = null
    var loadEnded: Boolean = false
    var initialized: Boolean = false
    var enabled : Boolean = true
    var loadState: Int = 1
    var loadMoreView: DefaultLoadMoreBinder = DefaultLoadMoreBinder()
    var autoLoad: Boolean = true
    var firstLoad: Boolean = true
    /**
     * Distance from the end that triggers a load. With 20 items and offset 1, positions 19 and
     * above trigger it.
     */
    var preloadOffset: Int = 1

    fun preloadIfNeeded(position: Int) {
        if (!autoLoad) return
        if (!canLoadMore()) return
        if (position < adapter.itemCount - preloadOffset) return
        if (loadState != 1) return
        if (loadState == 2) return
        if (!enabled) return
        loadMore()
    }

    /**
     * Sets `enabled` to false first, so no load starts until the 50 ms callback runs. If there is
     * no RecyclerView or layout manager, or the layout manager is neither handled type, `enabled`
     * stays false.
     */
    fun recheckLoadMore() {
        if (firstLoad) {
            return
        }
        enabled = false
        val l = adapter.recyclerViewOrNull ?: return
        val lm = l.layoutManager ?: return
        if (lm is LinearLayoutManager) {
            l.postDelayed({
                enabled = true
                preloadIfNeeded(lm.findLastVisibleItemPosition())
            }, 50)
        } else if (lm is StaggeredGridLayoutManager) {
            l.postDelayed({
                enabled = true
                preloadIfNeeded(0)
            }, 50)
        }
    }

    /**
     * Counts data plus one row each for a header and a footer. For example, 10 items with both
     * give 12, which is the position of the load-more row after them.
     */
    fun getItemCountWithExtras(): Int {
        var count = adapter.data.size
        if (adapter.hasHeaderLayout()) count++
        if (adapter.hasFooterLayout()) count++
        return count
    }

    /**
     * Returns false without a listener or before initialization, when state 4 comes with
     * `loadEnded`, or when the data is empty.
     */
    fun canLoadMore(): Boolean {
        if (loadMoreListener == null || !initialized) return false
        if (loadState == 4 && loadEnded) return false
        if (adapter.data.isEmpty()) return false
        return true
    }

    /**
     * The state is set to 2 before the callback, so repeated calls from `preloadIfNeeded` are
     * blocked. When the adapter is attached, the callback is posted rather than run inside the
     * current layout or scroll pass.
     */
    fun loadMore() {
        loadState = 2
        val l = adapter.recyclerViewOrNull ?: run {
            loadMoreListener?.onLoadMore()
            return
        }
        l.post { loadMoreListener?.onLoadMore() }
    }

    /**
     * Returns early if already in state 2, so a repeated call neither re-notifies nor loads twice.
     */
    fun notifyLoading() {
        if (loadState == 2) return
        loadState = 2
        adapter.notifyItemChanged(getItemCountWithExtras())
        loadMore()
    }

    /**
     * Compares `canLoadMore` before and after setting `initialized`. The row is removed when
     * loading becomes impossible, and inserted with state reset to 1 when it becomes possible.
     */
    fun updateLoadMoreState() {
        val hadView = canLoadMore()
        initialized = true
        val hasView = canLoadMore()
        if (hadView) {
            if (!hasView) {
                adapter.notifyItemRemoved(getItemCountWithExtras())
            }
        } else {
            if (hasView) {
                loadState = 1
                adapter.notifyItemInserted(getItemCountWithExtras())
            }
        }
    }

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
        updateLoadMoreState()
    }
}
