/*
 * Drives the template-compose screen under Robolectric against the test server set up by
 * ComposeTestBase. Each screen test builds ComposePictureActivity with the template extras and,
 * optionally, a chosen picture. It then polls the binding's compose layout, progress bar or
 * started-activity queue, because layers, figures and failures all arrive asynchronously. The
 * member test checks the downloaded back and front layers, the placed figure and the saved JPEG
 * pixel by pixel. The other tests cover the paywall, a server-side failure for a picture without a
 * figure, gestures on a placed figure, and EditImageView and FeatureSelectView on their own.
 */
package com.qb.camera.module.compose

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.entity.TemplateCategoryEntity
import app.camera.entity.TemplateEntity
import app.ui.repair.ComposePictureImageTarget
import app.util.AbTestHelper
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.becomeMember
import com.qb.camera.click
import com.qb.camera.databinding.ActivityComposePictureBinding
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.compose.ui.EditImageView
import com.qb.camera.module.compose.ui.FeatureSelectView
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ComposePictureActivityTest : ComposeTestBase() {

    /**
     * Runs the activity through setup (create, start, resume) with template 101 and an empty
     * category id. With a null media the "imageMedia" extra is left out, so the screen starts with
     * nothing to compose. The binding is cast so tests can reach this screen's views.
     */
    private fun open(media: LocalMedia?): Pair<ComposePictureActivity, ActivityComposePictureBinding> {
        // as the home page's first tile (春日) hands its template on through the chooser
        val intent = Intent(app, ComposePictureActivity::class.java).putExtra("templateId", "101").putExtra("templateCategoryId", "")
        if (media != null) intent.putExtra("imageMedia", media)
        val activity = Robolectric.buildActivity(ComposePictureActivity::class.java, intent).setup().get()
        return activity to activity.binding as ActivityComposePictureBinding
    }

    /**
     * Native graphics mode gives real Bitmap pixels, so getPixel and the JPEG decode below return
     * actual colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun vipComposesPersonIntoTheTappedTemplateAndSavesBackPersonAndFrame() {
        becomeMember(server)
        // The expected colours are read from the server's own layer images at (0, 0). The back
        // colour is then compared at (540, 720) on screen and (540, 150) in the file, so it only
        // matches if the back image has one colour at those points.
        val back = ImageIO.read(URL(server.baseUrl() + "img/p101-back.png")).getRGB(0, 0)
        val frame = ImageIO.read(URL(server.baseUrl() + "img/p101-front.png")).getRGB(0, 0)
        val (activity, b) = open(picture())
        // Both layers download asynchronously, so pixels are read only once both bitmaps exist.
        waitUntil { b.layoutCompose.backgroundBitmap != null && b.layoutCompose.foregroundBitmap != null }
        assertEquals(back, b.layoutCompose.backgroundBitmap!!.getPixel(540, 720))
        assertEquals(frame, b.layoutCompose.foregroundBitmap!!.getPixel(0, 0))
        // A single image view in the compose layout means the picture's figure has been placed,
        // after which the placeholder must be hidden.
        waitUntil { b.layoutCompose.imageViews.size == 1 }
        assertEquals(View.GONE, b.placeholderView.visibility)
        // Adding a person returns to the chooser with function "again". assertStarted pops that
        // intent off the queue, so the later check sees the save's intent instead.
        click(b.tvAddPerson)
        assertEquals("again", assertStarted(activity, CHOOSER).getStringExtra("function"))
        val saved = ByteArrayOutputStream()
        // Whatever the save writes to this MediaStore content URI is collected in saved, so the
        // output file can be decoded below.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        click(b.saveTv)
        assertStarted(activity, "com.qb.camera.module.camera.ui.SavePictureResultActivity")
        assertTrue(activity.isFinishing)
        val figure = b.layoutCompose.imageViews.single()
        // Figure centres are in screen pixels, while the test reads the saved picture as 1080
        // wide, so they are scaled. For example, on a 540-pixel screen a centre at (200, 300)
        // becomes (400, 600).
        val ratio = 1080f / AbTestHelper.getScreenWidth()
        val result = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        val pixel = result.getPixel((figure.centerX * ratio).toInt(), (figure.centerY * ratio).toInt())
        // JPEG loss rules out an exact match, so the figure only has to be strongly red (red above
        // 200, green below 60). The pixel's hex is shown on failure.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60)
        // Near the top centre the back layer must show through, and near the corner the frame
        // must, each within assertClose's tolerance of 16 per channel.
        assertClose(back, result.getPixel(540, 150))
        assertClose(frame, result.getPixel(10, 10))
    }

    /** Colours alike but for the saved picture's JPEG loss. */
    private fun assertClose(expected: Int, actual: Int) = assertTrue("${Integer.toHexString(expected)} ${Integer.toHexString(actual)}",
        listOf(16, 8, 0).all { Math.abs((expected shr it and 255) - (actual shr it and 255)) < 16 })

    /**
     * Without becomeMember the user reaches the pay screen as soon as a picture arrives. The
     * centre add-person prompt stays visible because nothing was composed.
     */
    @Test
    fun withoutVipOrFreeUseThePaywallOpens() {
        val (activity, b) = open(picture())
        assertStarted(activity, PAY)
        assertEquals(View.VISIBLE, b.imgCenterAddPerson.visibility)
    }

    @Test
    fun pictureWithoutFigureFailsThroughTheServerWithItsToastAndPicksAgain() {
        becomeMember(server)
        val (activity, b) = open(picture(figure = false))
        // Progress reaching 100 marks the finished request. The one-second idle then lets posted
        // and delayed main-thread work run before the toast and the next started screen are read.
        waitUntil { b.loadProgressBar.progress == 100 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("合成失败", ShadowToast.getTextOfLatestToast())
        assertEquals("again", assertStarted(activity, CHOOSER).getStringExtra("function"))
    }

    @Test
    fun placedFigureMovesFlipsAndIsDeleted() {
        // No picture is passed. A 200x300 bitmap is fed straight into ComposePictureImageTarget as
        // a finished image load, and the looper is idled so the figure view gets added.
        val (activity, b) = open(null)
        ComposePictureImageTarget(activity).onResourceReady(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888), null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val figure = b.layoutCompose.imageViews.single()
        val operate = b.layoutCompose.mLayoutOperate
        val guide = operate.findViewById<View>(R.id.layoutHelp)
        // The help guide shows over the first figure and must be gone after the click and
        // showHelp(true).
        assertEquals(View.VISIBLE, guide.visibility)
        guide.performClick()
        activity.showHelp(true)
        assertEquals(View.GONE, guide.visibility)

        val (x, y) = figure.x to figure.y
        val touch = operate.findViewById<View>(R.id.touchView)
        val t = SystemClock.uptimeMillis()
        // Down, move and up at the same timestamps drag from (100, 100) by d in x and d/2 in y.
        // With d = 30 the move lands at (130, 115), so the figure must shift by exactly 30 and 15.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f).forEach { (action, d) ->
            touch.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f + d, 100f + d / 2, 0))
        }
        assertEquals(x + 30f, figure.x)
        assertEquals(y + 15f, figure.y)
        // Flip mirrors the figure through scaleX = -1. Close removes it both from the layout's
        // image list and from its parent view.
        operate.findViewById<View>(R.id.imgFlipOp).performClick()
        assertEquals(-1f, figure.scaleX)
        operate.findViewById<View>(R.id.imgCloseOp).performClick()
        assertTrue(b.layoutCompose.isImageListEmpty())
        assertNull(figure.parent)
    }

    @Test
    fun anEditImageViewShowsItsBitmap() {
        val view = EditImageView(app)
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        view.setImageBitmap(bitmap)
        assertSame(bitmap, view.getBitmap())
    }

    @Test
    fun anUnrotatedEditImageViewHasItsTopLeftAtItsOrigin() {
        // Laid out at (0, 0, 200, 100) with no rotation, so getXY must return the origin.
        val view = EditImageView(app).apply { layout(0, 0, 200, 100) }
        assertEquals(PointF(0f, 0f), view.getXY())
    }

    @Test
    fun aTemplatePanelWhoseContentEmptiesKeepsWorking() {
        val (activity, _) = open(null)
        val panel = FeatureSelectView(activity)
        activity.addContentView(panel, ViewGroup.LayoutParams(-1, -2))
        panel.setData("", arrayListOf(TemplateCategoryEntity("1", "春日", "", arrayListOf(TemplateEntity("101", "", "", "", "", "")))))
        val row = panel.findViewById<RecyclerView>(R.id.content_rv)
        waitUntil { row.childCount > 0 }
        panel.contentAdapter!!.setList(emptyList())
        waitUntil { !row.isLayoutRequested }
        assertEquals(0, row.childCount)
    }
}
