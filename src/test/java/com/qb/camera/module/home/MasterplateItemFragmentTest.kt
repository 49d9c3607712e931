/*
 * Tests the paging of one template tab. showFirstTab adds a MasterplateItemFragment for category
 * "1" to a bare FragmentActivity with commitNow, so its adapter exists at once. The tests poll the
 * adapter's data and load-more status while the server answers page requests. The second test
 * stops the server so the next page fails, then starts a new one to check that a retried load-more
 * fetches the missing page.
 */
package com.qb.camera.module.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeDataV2Entity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.qb.camera.App
import com.qb.camera.module.home.ui.MasterplateItemFragment
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MasterplateItemFragmentTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        server.stop()
    }

    /** The first tab of templates of category "1", shown in a bare activity. */
    private fun showFirstTab(): MasterplateItemFragment {
        val category = HomeDataV2Entity("热门", "", 0, "1", "", "", "", "", false)
        // Tab index 0, with its own recycled view pool.
        val fragment = MasterplateItemFragment.getInstance(0, category, RecyclerView.RecycledViewPool())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun templatesLoadPageByPageUntilTheLastPage() {
        server = startStubServer()
        val adapter = showFirstTab().adapter!!
        // a user with no start date gets the placeholder "70" first; the 12 templates come 10 and 2, the second
        // page loaded by the list's load-more footer, which then shows the end
        waitUntil { adapter.data.size == 13 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals("70", adapter.data[0].id)
        assertEquals(listOf("101", "112"), listOf(adapter.data[1].id, adapter.data[12].id))
    }

    @Test
    fun aFailedNextPageIsAskedForAgain() {
        server = startStubServer()
        val adapter = showFirstTab().adapter!!
        // Auto load-more is turned off, so the second page is only requested by the explicit
        // loadMoreToLoading calls. Eleven items means the placeholder plus the first page of ten.
        val more = adapter.loadMoreModule.apply { isAutoLoadMore = false }
        waitUntil { adapter.data.size == 11 }
        server.stop()
        more.loadMoreToLoading()
        // With no server the request fails and the status becomes Fail.
        waitUntil { more.loadMoreStatus == LoadMoreStatus.Fail }
        server = startStubServer()
        // A second loadMoreToLoading after Fail asks for the same page again. Its two items bring
        // the total to 13, ending with 112.
        more.loadMoreToLoading()
        waitUntil { adapter.data.size == 13 }
        assertEquals("112", adapter.data[12].id)
    }
}
