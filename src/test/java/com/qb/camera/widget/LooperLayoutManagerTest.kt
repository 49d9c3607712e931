/*
 * Checks that LooperLayoutManager stops a horizontal scroll at the end of its content. A 150 px
 * scroll must leave the last laid-out child with its right edge exactly at the row's right edge.
 */
package com.qb.camera.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LooperLayoutManagerTest {

    @Test
    fun aLongScrollStopsWithTheLastItemAtTheEnd() {
        // four 100 px items in a 300 px row
        val row = RecyclerView(RuntimeEnvironment.getApplication())
        row.layoutManager = LooperLayoutManager()
        row.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 4
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Exact specs give the row a 300 x 100 size, so three of the four items fit at once.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 300, 100)
        // The content is 400 px wide, so only 100 px of the 150 px requested fit before item 3
        // reaches the right edge.
        row.scrollBy(150, 0)
        // The last child ending at exactly 300 shows the extra 50 px were not scrolled.
        assertEquals(300, row.getChildAt(row.childCount - 1).right)
    }
}
