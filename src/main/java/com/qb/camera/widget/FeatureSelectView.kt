/*
 * Compound view with a category tab row, a content row and a close button. `setData` flattens the
 * children of every category into `contentList` and builds adapters for both rows. It also wires
 * three links: tab clicks, content scrolls that select the matching tab, and content item clicks.
 * Setting `contentSelection` smooth-scrolls the content row to an index and highlights it there.
 * The `set…Listener` methods only store callbacks for other code to invoke.
 */
package com.qb.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.qb.camera.module.camera.adapter.ContentAdapter
import com.yimo.qbxja.R
import app.camera.entity.CameraConfigItem
import app.camera.entity.ContentItem
import app.ui.repair.CategoryTabClickListener
import com.qb.camera.module.camera.adapter.CategoryAdapter
import ui.feature.FeatureItemClickListener
import app.util.AbTestHelper
import listener.CloseClickListener

class FeatureSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var categoryRecyclerView: RecyclerView? = null

    var contentRecyclerView: RecyclerView? = null

    /**
     * Filled in category order: all children of the first category, then the second, and so on.
     * The same instance is handed to the scroll and tab listeners, so it is cleared and refilled
     * in place rather than replaced.
     */
    val contentList = ArrayList<CameraConfigItem>()

    var contentLayoutManager: CenterLayoutManager? = null

    var contentAdapter: ContentAdapter? = null

    var makePhotoView: TextView? = null

    var contentClickListener: OnContentItemClickListener? = null

    var closeView: ImageView? = null

    var closeListener: OnCloseClickListener? = null

    var makePhotoListener: OnMakePhotoClickListener? = null

    var dataLoaded: Boolean = false

    /**
     * Nothing checks the range. Before `setData` runs the layout manager and adapter are null, so
     * only the field changes. `notifyDataSetChanged` rebinds every item so the old highlight is
     * cleared.
     */
    var contentSelection: Int = DEFAULT_SELECTION
        set(value) {
            field = value
            contentLayoutManager?.smoothScrollToPosition(contentRecyclerView, RecyclerView.State(), value)
            contentAdapter?.selectedPosition = value
            contentAdapter?.notifyDataSetChanged()
        }

    interface OnContentItemClickListener {
        fun onContentItemClick(position: Int)

        fun onContentReset()
    }

    interface OnCloseClickListener {
        fun onCloseClick(selectView: FeatureSelectView)
    }

    interface OnMakePhotoClickListener {

    }

    fun setOnCloseClickListener(listener: OnCloseClickListener) {
        closeListener = listener
    }

    fun setOnContentItemClickListener(listener: OnContentItemClickListener) {
        contentClickListener = listener
    }

    fun setOnMakePhotoClickListener(listener: OnMakePhotoClickListener) {
        makePhotoListener = listener
    }

    /**
     * Shows the categories of [list] as tabs and all their children as one content row; a tab tap
     * scrolls the row to the tab's first child, scrolling the row selects the matching tab.
     */
    fun setData(title: String, list: ArrayList<CameraConfigItem>) {
        // Each call builds fresh layout managers and adapters for both rows.
        val categoryLayoutManager = CenterLayoutManager(context)
        val categoryAdapter = CategoryAdapter(ArrayList(list.map { it.title }))
        categoryRecyclerView?.layoutManager = categoryLayoutManager
        categoryRecyclerView?.adapter = categoryAdapter
        contentList.clear()
        list.forEach { contentList.addAll(it.children) }
        contentLayoutManager = CenterLayoutManager(context)
        contentAdapter = ContentAdapter(ArrayList(contentList.map { ContentItem(it.code, it.title, it.imageUrl) }))
        contentRecyclerView?.layoutManager = contentLayoutManager
        contentRecyclerView?.adapter = contentAdapter
        categoryAdapter.setOnItemClickListener(
            CategoryTabClickListener(categoryAdapter, categoryLayoutManager, this, list, title, contentList, 1)
        )
        // Gets the category layout manager, so scrolling the content row moves the tab row.
        contentRecyclerView?.addOnScrollListener(ContentScrollListener(contentList, list, categoryAdapter, categoryLayoutManager))
        contentAdapter?.setOnItemClickListener(FeatureItemClickListener(this, title))
    }

    init {
        // Attaching to `this` makes the inflated children part of this view, so the `findViewById`
        // calls below find them. Property initialisers above run before this block, so
        // `contentList` already exists here.
        LayoutInflater.from(context).inflate(R.layout.layout_feature_select, this, true)
        categoryRecyclerView = findViewById(R.id.category_rv)
        contentRecyclerView = findViewById(R.id.content_rv)
        makePhotoView = findViewById(R.id.make_photo_tv)
        closeView = findViewById(R.id.close_iv)
        closeView?.let { AbTestHelper.setClickAction(it, CloseClickListener(this)) }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
