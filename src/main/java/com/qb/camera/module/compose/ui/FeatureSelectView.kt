/*
 * Presents template categories as a tab row above one flat, scrolling list of every template, and
 * keeps the two in step. The constructors chain down to the three-argument one, which inflates the
 * layout, looks up the views and wires the close button to a dismiss action. setData builds both
 * lists and their adapters from the category data and hands tab and item clicks to outside handler
 * classes. Scrolling the content list selects and scrolls to the tab of the first visible item,
 * and setContentSelection scrolls to one item and marks it.
 */
package com.qb.camera.module.compose.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.qb.camera.module.camera.adapter.CategoryAdapter
import com.qb.camera.module.camera.adapter.ContentAdapter
import com.qb.camera.widget.CenterLayoutManager
import com.qb.camera.widget.TopLayoutManager
import com.yimo.qbxja.R
import app.ui.repair.CategoryTabClickListener
import app.ui.repair.ContentItemClickListener as ContentItemClickHandler
import app.ui.repair.FeatureSelectDismissAction
import app.camera.entity.ContentItem
import app.camera.entity.TemplateCategoryEntity
import app.camera.entity.TemplateEntity
import app.util.AbTestHelper

class FeatureSelectView : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var closeClickListener: CloseClickListener? = null
    interface CloseClickListener {
        fun onClick()
    }

    interface MakePhotoClickListener {

    }

    @JvmField var contentItemClickListener: ContentItemClickListener? = null
    interface ContentItemClickListener {
        fun onItemSelected(position: Int)
        fun onMoreClick()
    }

    private var closeImageView: ImageView? = null
    @JvmField var categoryRecyclerView: RecyclerView? = null
    private var contentRecyclerView: RecyclerView? = null
    private var makePhotoTextView: TextView? = null
    @JvmField var topLayoutManager: TopLayoutManager? = null
    @JvmField var contentAdapter: ContentAdapter? = null
    @JvmField var disabled = false
    private var selectionPending = false

    /**
     * setData fills this with every category's templates joined in category order, so index i
     * matches subcontentList index i and the content adapter's position i.
     */
    var contentList = ArrayList<TemplateEntity>()
        private set

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors reach this one with null attrs or style 0, so
     * inflation and view lookup happen here however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_feature_select, this, true)

        categoryRecyclerView = findViewById(R.id.category_rv)
        contentRecyclerView = findViewById(R.id.content_rv)
        makePhotoTextView = findViewById(R.id.make_photo_tv)
        closeImageView = findViewById(R.id.close_iv)

        // Does nothing if the layout has no close_iv view.
        closeImageView?.let { AbTestHelper.setClickAction(it, FeatureSelectDismissAction(this)) }
    }

    /**
     * topLayoutManager and contentAdapter stay null until this runs, so setContentSelection has
     * nothing to scroll or mark before it.
     */
    fun setData(source: String?, dataList: ArrayList<TemplateCategoryEntity>) {
        val context = getContext()
        val categoryLayoutManager = CenterLayoutManager(context)
        // Tab i is category i of dataList, and the scroll listener relies on this when it selects
        // a tab by index.
        val categoryList = ArrayList<String>()
        dataList.forEach {
            categoryList.add(it.name)
        }
        val categoryAdapter = CategoryAdapter(categoryList)
        categoryRecyclerView?.layoutManager = categoryLayoutManager
        categoryRecyclerView?.adapter = categoryAdapter
        // The first tab starts selected, matching a list that starts at the first category's
        // templates.
        categoryAdapter.setSelectedPosition(0)

        makePhotoTextView?.setVisibility(View.GONE)
        val contentList = ArrayList<TemplateEntity>()
        val subcontentList = ArrayList<ContentItem>()
        // A category A with two templates and a category B with three give five items: positions
        // 0-1 are named A and 2-4 are named B. Each ContentItem carries its category name, an
        // empty string and the template image.
        dataList.forEach { categoryTemplateGroup ->
            contentList.addAll(categoryTemplateGroup.templateList)
            subcontentList.addAll(
                categoryTemplateGroup.templateList.map {
                    ContentItem(
                        categoryTemplateGroup.name, "", it.image
                    )
                }
            )
        }
        this.contentList = contentList

        topLayoutManager = TopLayoutManager(getContext())

        contentAdapter = ContentAdapter(subcontentList)
        contentRecyclerView?.layoutManager = topLayoutManager
        contentRecyclerView?.adapter = contentAdapter

        categoryAdapter.setOnItemClickListener(
            CategoryTabClickListener(
                categoryAdapter,
                categoryLayoutManager,
                this,
                dataList,
                "",
                subcontentList,
                0
            )
        )
        contentRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // getChildAt(0) is the first attached child, and getChildLayoutPosition maps it
                // back to its adapter position.
                val firstView = recyclerView.getChildAt(0)
                if (firstView == null) return
                val firstItemPosition = recyclerView.getChildLayoutPosition(firstView)
                if (firstItemPosition < 0) return
                // The first visible child's position indexes subcontentList; it is skipped if the list
                // has no children at that moment.
                val item = subcontentList[firstItemPosition]
                for (index in dataList.indices) {
                    val data = dataList[index]
                    // Categories are matched by name, so when two categories share a name the
                    // first one always wins.
                    if (item.name == data.name) {
                        categoryAdapter.setSelectedPosition(index)
                        // Offsets the tab by half the screen width minus half the first content
                        // child's width, so a screen of 1080 and a child of 300 give 390.
                        categoryLayoutManager.scrollToPositionWithOffset(
                            index,
                            AbTestHelper.getScreenWidth() / 2 - firstView.width / 2
                        )
                        break
                    }
                }

            }
        })
        Log.i("kzhu", "ContentAdapter onItemClick " + dataList + " ")

        contentAdapter?.setOnItemClickListener(
            ContentItemClickHandler(
                this,
                subcontentList,
                dataList,
                categoryAdapter,
                categoryLayoutManager
            )
        )
    }

    /**
     * A negative position such as -1 skips the scroll but is still written to the adapter.
     * notifyDataSetChanged then rebinds every row, so both the old and the new selection are
     * redrawn.
     */
    fun setContentSelection(selectionPosition: Int) {
        if (selectionPosition >= 0) {
            topLayoutManager?.smoothScrollToPosition(
                contentRecyclerView,
                RecyclerView.State(),
                selectionPosition
            )
        }

        contentAdapter?.let { adapter ->
            adapter.selectedPosition = selectionPosition
            adapter.notifyDataSetChanged()
        }

    }

    fun hideCloseButton(hide: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        closeImageView?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun setOnCloseClickListener(listener: CloseClickListener) {
        closeClickListener = listener
    }

    fun setOnContentItemClickListener(listener: ContentItemClickListener) {
        contentItemClickListener = listener
    }

    fun setOnMakePhotoClickListener(listener: MakePhotoClickListener) {
    }
}
