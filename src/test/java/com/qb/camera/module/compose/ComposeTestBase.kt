package com.qb.camera.module.compose

import android.Manifest
import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.App
import com.qb.camera.startStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The compose screens' tests run against the stand-in server, as a new user or, once it has bought a year there, a VIP. */
abstract class ComposeTestBase {
    /**
     * Started before and stopped after every test in each subclass.
     */
    lateinit var server: StubServer
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        server = startStubServer()
        // Storage is granted up front, so screens read the picture without raising a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /** A picture as the chooser hands it on: a real PNG file, black with a red figure in the middle unless [figure] is false. */
    fun picture(figure: Boolean = true): LocalMedia {
        // Every call uses the same file name, so a second call overwrites the first picture.
        val file = File(app.cacheDir, "person.png")
        val image = BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB)
        // A 30x50 red block at (15, 20) in the 60x90 image, centred on (30, 45).
        if (figure) image.createGraphics().apply { color = Color.RED; fillRect(15, 20, 30, 50) }
        ImageIO.write(image, "png", file)
        return LocalMedia().apply {
            path = file.path; realPath = file.path; compressPath = file.path; fileName = file.name
            mimeType = "image/png"; width = 60; height = 90
        }
    }

    /**
     * Takes the next started activity off Robolectric's queue, so each call consumes one. If
     * nothing was started, the class name check fails.
     */
    fun assertStarted(activity: Activity, screen: String): Intent {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(screen, next?.component?.className)
        return next
    }

    companion object {
        const val PAY = "com.qb.camera.module.home.ui.ChoosePayActivity"
        const val CHOOSER = "com.qb.camera.module.camera.ui.ChoosePictureActivity"
    }
}
