/*
 * Checks the photo-repair entry screen. A member's button tap goes to the chooser with category
 * code "lzpxf" and closes this screen. Without VIP the tap opens the pay screen with "from" set to
 * 2.
 */
package com.qb.camera.module.compose

import android.graphics.drawable.ClipDrawable
import com.qb.camera.becomeMember
import com.qb.camera.click
import com.qb.camera.databinding.ActivityPhotoRepairBinding
import com.qb.camera.module.compose.ui.PhotoRepairActivity
import com.qb.camera.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoRepairActivityTest : ComposeTestBase() {

    /**
     * Started with no intent extras.
     */
    private fun open() = Robolectric.buildActivity(PhotoRepairActivity::class.java).setup().get()

    @Test
    fun sweepRunsAndVipGoesToTheChooserForRepair() {
        becomeMember(server)
        val activity = open()
        val b = activity.binding as ActivityPhotoRepairBinding
        // The sweep is running once the back image's drawable is a ClipDrawable and the animator
        // has been created.
        waitUntil { b.imgBehind.drawable is ClipDrawable && activity.animator != null }
        click(b.btn)
        assertEquals("lzpxf", assertStarted(activity, CHOOSER).getStringExtra("categoryCode"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutVipThePaywallOpens() {
        val activity = open()
        click((activity.binding as ActivityPhotoRepairBinding).btn)
        assertEquals(2, assertStarted(activity, PAY).getIntExtra("from", 0))
    }
}
