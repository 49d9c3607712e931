package com.qb.camera.module.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeDataV2Entity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.qb.camera.App
import com.qb.camera.module.home.ui.MasterplateItemFragment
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
        // a user with no start date gets the placeholder "70" first, then the first 10 of the 12 templates
        waitUntil { adapter.data.size == 11 }
        assertEquals("70", adapter.data[0].id)

        adapter.loadMoreModule.loadMoreToLoading()
        waitUntil { adapter.data.size == 13 }
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }
}
