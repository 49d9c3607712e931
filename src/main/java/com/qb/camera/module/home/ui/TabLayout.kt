/*
 * The strip is a horizontal RecyclerView whose adapter holds one title per page and the selected
 * index; select redraws only the old and new positions. TabLayoutMediator joins it to a
 * ViewPager2: clicks post SwitchOrExitTask with the index, and page changes call select.
 * tabClicked separates click-driven changes from swipes, so only swipes scroll the strip. Each
 * call to attach registers another page callback.
 */
package com.qb.camera.module.home.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.callbacks.SwitchOrExitTask
import app.ui.listener.AdapterClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yimo.qbxja.R

/**
 * Horizontal strip of category titles; TabLayoutMediator keeps its selection and a ViewPager2's page in step.
 */
class TabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    val tabAdapter = TabLayoutAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = tabAdapter
    }

    fun setTabList(list: List<String>) {
        // Replaces the titles; selectedPosition is kept as it was.
        tabAdapter.setList(list)
    }

    class TabLayoutAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_home_category_item) {
        /**
         * Index of the checked title; starts at the first.
         */
        var selectedPosition = 0
        var clickListener: ((Int) -> Unit)? = null

        init {
            setOnItemClickListener(AdapterClickListener(this, 0))
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val position = holder.bindingAdapterPosition
            val title = holder.getView<CheckedTextView>(R.id.tvTitle)
            title.text = item
            // A title is checked only when its adapter position equals selectedPosition.
            title.isChecked = position == selectedPosition
        }

        fun select(position: Int) {
            val old = selectedPosition
            selectedPosition = position
            // Both rows are notified so convert unchecks the old title and checks the new one;
            // equal positions just redraw one row twice.
            notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }

    /**
     * A tab click moves the pager (SwitchOrExitTask, mode 0); a page change selects its tab and, when it came
     * from a swipe, scrolls the strip to it.
     */
    class TabLayoutMediator(private val tabLayout: TabLayout, @JvmField val viewPager: ViewPager2) {
        @JvmField
        var tabClicked = false

        fun attach() {
            tabLayout.tabAdapter.clickListener = { tabLayout.post(SwitchOrExitTask(this, it)) }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabLayout.tabAdapter.select(position)
                    // A swipe can land on a title that is off screen, so the strip scrolls to it;
                    // a clicked title is already in view.
                    if (!tabClicked) tabLayout.scrollToPosition(position)
                    tabClicked = false
                }
            })
        }
    }
}
