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

    @Test
    fun templatesLoadPageByPageUntilTheLastPage() {
        server = startStubServer()
        val category = HomeDataV2Entity("热门", "", 0, "1", "", "", "", "", false)
        val fragment = MasterplateItemFragment.getInstance(0, category, RecyclerView.RecycledViewPool())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.adapter!!
        // a user with no start date gets the placeholder "70" first; the 12 templates come 10 and 2, the second
        // page loaded by the list's load-more footer, which then shows the end
        waitUntil { adapter.data.size == 13 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals("70", adapter.data[0].id)
        assertEquals(listOf("101", "112"), listOf(adapter.data[1].id, adapter.data[12].id))
    }
}
