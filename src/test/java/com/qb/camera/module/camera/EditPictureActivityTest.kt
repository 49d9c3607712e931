/*
 * Robolectric tests of EditPictureActivity opened on the "filter" category with a picked picture,
 * against a fresh StubServer. launch waits until a panel view has been added and the initial image
 * URL is set, then returns the activity with its first FeatureSelectView. The tests cover applying
 * an effect and undoing it, the paywall for non-members, the loading overlay after a failed
 * compression, and row titles in ContentAdapter. They also cover a result image that fails to load
 * and a panel whose list empties.
 */
package com.qb.camera.module.camera

import android.os.Looper
import android.view.View
import app.camera.entity.ContentItem
import app.ui.touch.EditCompressCallback
import com.qb.camera.module.camera.adapter.ContentAdapter
import com.qb.camera.App
import com.qb.camera.becomeMember
import com.qb.camera.databinding.ActivityEditPictureBinding
import com.qb.camera.module.camera.ui.EditPictureActivity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import com.qb.camera.widget.FeatureSelectView
import com.yimo.qbxja.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EditPictureActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = stopServer(server)

    /** Opens the editor on the "filter" category as ChoosePicture does, once config and upload are in. */
    private fun launch(): Pair<EditPictureActivity, FeatureSelectView> {
        val activity = Robolectric.buildActivity(
            EditPictureActivity::class.java,
            intentOf<EditPictureActivity>("imageMedia" to pickedMedia(), "categoryCode" to "filter", "from" to 1)
        ).setup().get()
        val binding = activity.binding as ActivityEditPictureBinding
        // The panel and the initial image URL arrive separately, so the wait needs both before a
        // test can tap or compare history.
        waitUntil { binding.featureSelectFl.childCount > 0 && activity.initialImageUrl.isNotEmpty() }
        return activity to binding.featureSelectFl.getChildAt(0) as FeatureSelectView
    }

    @Test
    fun appliesAnEffectThenUndoReturnsToTheOriginalAndStopsThere() {
        becomeMember(server)
        val (activity, panel) = launch()
        assertEquals(listOf("yt", "gray", "sepia", "invert", "mirror"), panel.contentList.map { it.code })
        // Position 1 is "gray" in the list asserted above.
        panel.contentAdapter!!.getOnItemClickListener()!!.onItemClick(panel.contentAdapter!!, View(activity), 1)
        waitUntil { activity.imageHistory.size > 1 }
        // Entry 1 is the result of the effect; the message argument prints the URL if the check
        // fails.
        assertTrue(activity.imageHistory[1], activity.imageHistory[1].endsWith("-gray.png"))

        val repeal = (activity.binding as ActivityEditPictureBinding).repealBtn
        // One undo goes back to the original alone; a second undo leaves that single entry in
        // place.
        repeal.performClick()
        assertEquals(1, activity.imageHistory.size)
        repeal.performClick()
        assertEquals(1, activity.imageHistory.size)
    }

    @Test
    fun lockedPanelOpensThePaywallForANonMember() {
        val (activity, panel) = launch()
        assertTrue(panel.dataLoaded)
        panel.contentAdapter!!.getOnItemClickListener()!!.onItemClick(panel.contentAdapter!!, View(activity), 1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePayActivity::class.java.name, next.component!!.className)
        // The paywall receives from=2. Nothing was processed, so the history stays empty.
        assertEquals(2, next.getIntExtra("from", 0))
        assertTrue(activity.imageHistory.isEmpty())
    }

    @Test
    fun failedCompressionHidesTheLoadingOverlay() {
        val (activity, _) = launch()
        val callback = EditCompressCallback(activity)
        val loading = (activity.binding as ActivityEditPictureBinding).loadLl
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        callback.onStart()
        assertEquals(View.VISIBLE, loading.visibility)
        // Even an empty error message must hide the overlay once the looper has run for another
        // second.
        callback.onError("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun aRecycledRowShowsTheTitleOfItsNewItem() {
        val (_, panel) = launch()
        val adapter = ContentAdapter(arrayListOf(ContentItem("yt", "", ""), ContentItem("gray", "Gray", "")))
        val holder = adapter.onCreateViewHolder(panel.contentRecyclerView!!, 0)
        adapter.onBindViewHolder(holder, 0)
        // Binding "yt" (empty title) and then "Gray" on the same holder checks that the title
        // becomes visible again when a row is reused.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.content_tv).visibility)
    }

    @Test
    fun aResultThatFailsToLoadStillEndsTheLoading() {
        val (activity, _) = launch()
        waitUntil { activity.canOperate }
        // canOperate is cleared by hand; loading a missing object must still set it back to true.
        activity.canOperate = false
        activity.showItemImage(server.baseUrl() + "stub-bucket/missing.png")
        waitUntil { activity.canOperate }
    }

    @Test
    fun aPanelWhoseContentEmptiesKeepsWorking() {
        val (_, panel) = launch()
        waitUntil { panel.contentRecyclerView!!.childCount > 0 }
        panel.contentAdapter!!.setList(emptyList())
        // The wait is for the layout pass after the empty list, because only then does childCount
        // reflect it.
        waitUntil { !panel.contentRecyclerView!!.isLayoutRequested }
        assertEquals(0, panel.contentRecyclerView!!.childCount)
    }
}
