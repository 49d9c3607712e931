/*
 * Robolectric tests of the beauty and sticker screen that check what the activity hands to the
 * RenderManager it holds, by reading back the init calls, composer nodes, intensities and filter
 * path recorded on that engine. Each test builds and starts the activity, then either checks the
 * state left by the licence refusal or clicks list items and changes the intensity. A server is
 * started before each test and stopped after it, and the app.baseUrl property is cleared so no
 * address carries into the next test. A filter's material is fetched from that server on first
 * use, so the filter check waits for the engine's filter path to be set.
 */
package com.qb.effect

import app.license.LicenseHelper
import com.effectsar.labcv.effectsdk.RenderManager
import com.qb.camera.App
import com.qb.effect.ui.BeautyAndStickerActivity
import com.yimo.qbxja.R
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BeautyCameraTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /**
     * Measures and lays out the item list by hand before asking for a holder, because under
     * Robolectric the list gets no real size and findViewHolderForAdapterPosition gives null for
     * items that were never laid out; the !! then fails the test if the item at that position is
     * still not bound.
     */
    private fun click(activity: BeautyAndStickerActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_item_view_page)
        list.measure(0, 0)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun licenceIsRefusedSoNoDefaultBeautyAndTheUserIsTold() {
        // setup() takes the activity through create, start and resume, so engine init and the
        // licence check have already run when the engine is read.
        val activity = Robolectric.buildActivity(BeautyAndStickerActivity::class.java).setup().get()
        val engine = activity.effectManager.renderManager
        assertEquals(LicenseHelper.getInstance(activity).licensePath, engine.licensePath)
        assertFalse(engine.onlineLicense)
        // Only init is recorded: once the licence is refused, useBuiltinSensor is not called,
        // since it too would add an entry to calls.
        assertEquals(listOf("init"), engine.calls)
        assertEquals(0, engine.composerNodes.size)
        assertEquals(activity.getString(R.string.invalid_license_file), activity.messageView.text.toString())
    }

    @Test
    fun choosingEffectsSendsNodesAndIntensitiesToTheEngine() {
        val activity = Robolectric.buildActivity(BeautyAndStickerActivity::class.java).setup().get()
        val engine: RenderManager = activity.effectManager.renderManager
        // first beauty item after "close": smoothing
        click(activity, 1)
        assertTrue(engine.composerNodes.contains("beauty_Android_standard"))
        // The recorded key is the node path, a colon and the key name, so this reads the smoothing
        // value that the click sends by default, 0.65.
        assertEquals(0.65f, engine.intensities["beauty_Android_standard:smooth"]!!, 0.001f)
        // setIntensity acts on the item chosen last, so the same smoothing key changes from 0.65
        // to 0.3.
        activity.setIntensity(0.3f)
        assertEquals(0.3f, engine.intensities["beauty_Android_standard:smooth"]!!, 0.001f)

        // a filter: its material comes from the server on first use, then the engine gets it with 0.8
        activity.findViewById<TabLayout>(R.id.tl_board_head).getTabAt(3)!!.select()
        // With the fourth tab (index 3) selected the list shows filters, and position 1 is the
        // first filter after the list's leading entry.
        click(activity, 1)
        // The material download runs asynchronously, so the test polls until setFilter has given
        // the engine a path.
        waitUntil { engine.filterPath != null }
        assertTrue(engine.filterPath!!.endsWith("material/Filter_01_38"))
        // config.json inside the folder passed to setFilter shows that the archive was unpacked,
        // not just saved.
        assertTrue(File(engine.filterPath, "config.json").exists())
        assertEquals(0.8f, engine.filterIntensity, 0.001f)
        // With a filter as the current item, setIntensity reaches the engine through
        // updateIntensity instead of through a composer node key.
        activity.setIntensity(0.5f)
        assertEquals(0.5f, engine.filterIntensity, 0.001f)
    }
}
