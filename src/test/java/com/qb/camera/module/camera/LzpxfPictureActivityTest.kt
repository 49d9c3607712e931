/*
 * Tests LzpxfPictureActivity opened with a picked picture. A non-member is sent straight to
 * ChoosePayActivity with from=2 and nothing enters imageUrls. A member gets a second URL ending
 * "-lzpxf.png", and pressing back then shows an AlertDialog instead of finishing.
 */
package com.qb.camera.module.camera

import androidx.appcompat.app.AlertDialog
import com.qb.camera.App
import com.qb.camera.becomeMember
import com.qb.camera.module.compose.ui.LzpxfPictureActivity
import com.qb.camera.module.home.ui.ChoosePayActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LzpxfPictureActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = stopServer(server)

    private fun launch() = Robolectric.buildActivity(
        LzpxfPictureActivity::class.java, intentOf<LzpxfPictureActivity>("imageMedia" to pickedMedia())
    ).setup().get()

    @Test
    fun nonMemberGetsThePaywallAndNothingIsUploaded() {
        val activity = launch()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePayActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("from", 0))
        assertTrue(activity.imageUrls.isEmpty())
    }

    @Test
    fun memberGetsTheRepairedPictureAndBackAsksBeforeDroppingIt() {
        becomeMember(server)
        val activity = launch()
        // The result arrives asynchronously; imageUrls grows past one entry once it does.
        waitUntil { activity.imageUrls.size > 1 }
        assertTrue(activity.imageUrls[1], activity.imageUrls[1].endsWith("-lzpxf.png"))
        activity.onBackPressed()
        // Back does not finish the screen while a result is present; it shows the dialog asserted
        // next.
        assertFalse(activity.isFinishing)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }
}
