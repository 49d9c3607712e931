/*
 * Robolectric tests of UploadPresenter, with RecordingUploadView attached as its view and a fresh
 * StubServer. Each view callback appends its name to calls and keeps its argument, so tests check
 * the order of callbacks as well as the values. In the main test, uploadFile ends in showUrl with
 * a URL under the server's "stub-bucket/upload/". requestToken then sends that URL with a code and
 * answers through showConfig. Other tests cover an unreachable server, a refused code, and
 * UploadRunnable failing on a missing file.
 */
package com.qb.camera.module.camera

import android.app.Activity
import android.graphics.Bitmap
import androidx.collection.ArrayMap
import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.camera.entity.OssUploadParams
import app.camera.presenter.UploadPresenter
import app.camera.presenter.UploadRunnable
import app.home.model.ConfigVersionEntity as ConfigVersion
import app.upload.view.UploadView
import com.qb.camera.App
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** Records what the one upload presenter tells its view. */
class RecordingUploadView : UploadView {
    /**
     * Names of the callbacks in the order they were called.
     */
    val calls = ArrayList<String>()
    var url: String? = null
    var result: EditResultEntity? = null
    var message: String? = null
    var config: CameraConfig? = null
    override fun showConfig(data: EditResultEntity?) { calls += "showConfig"; result = data }
    override fun showUrl(url: String?) { calls += "showUrl"; this.url = url }
    override fun showCompleted() { calls += "showCompleted" }
    override fun showMessage(msg: String?) { calls += "showMessage"; message = msg }
    override fun showProcessing() { calls += "showProcessing" }
    override fun hideUploading() { calls += "hideUploading" }
    override fun showProcessingError() { calls += "showProcessingError" }
    override fun showUploading() { calls += "showUploading" }
    override fun showConfigVersion(data: ConfigVersion?) { calls += "showConfigVersion" }
    override fun showCameraConfig(data: CameraConfig?) { calls += "showCameraConfig"; config = data }
    override fun showLoading() { calls += "showLoading" }
    override fun hideLoading() { calls += "hideLoading" }
    override fun showError() { calls += "showError" }
}

/** A small JPEG picture made by the test. */
fun makePicture(dir: File, name: String = "photo.jpg", w: Int = 64, h: Int = 48): File {
    // A solid fill is enough for a valid JPEG of the given size.
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
    // Saved at JPEG quality 90; an existing file with the same name is overwritten.
    return File(dir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UploadPresenterTest {
    private lateinit var server: StubServer
    private lateinit var activity: Activity
    /**
     * JUnit creates a new test instance for each test, so every test gets its own view and
     * presenter.
     */
    private val view = RecordingUploadView()
    private val presenter = UploadPresenter()

    @Before
    fun setUp() {
        server = startStubServer()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is attached in setUp, before any presenter call that reports to it.
        presenter.attachView(view)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun uploadsToTheObjectStoreThenTakePhotoAnswersWithTheResult() {
        val file = makePicture(activity.cacheDir)
        presenter.uploadFile(activity, file.name, file.path)
        // Either callback ends the upload, so a failure shows up in the calls assertion below
        // rather than only as a timeout.
        waitUntil { view.url != null || view.message != null }
        assertEquals(listOf("showUploading", "hideUploading", "showUrl"), view.calls)
        // The URL sits under upload/ in the bucket and keeps the file's own name at the end.
        assertTrue(view.url!!, view.url!!.startsWith(server.baseUrl() + "stub-bucket/upload/") && view.url!!.endsWith("/photo.jpg"))

        presenter.requestToken(ArrayMap<String, Any>().apply { put("imageUrl", view.url!!); put("code", "lzpxf") })
        waitUntil { view.result != null }
        assertTrue(view.result!!.imageUrl.startsWith(server.baseUrl() + "stub-bucket/result/"))
        // A successful answer carries an empty errorCode.
        assertEquals("", view.result!!.errorCode)
    }

    @Test
    fun unreachableSignServerEndsTheUploadingStateWithAMessage() {
        // Stopping the server first makes the presenter's first request fail.
        server.stop()
        val file = makePicture(activity.cacheDir)
        presenter.uploadFile(activity, file.name, file.path)
        waitUntil { view.message != null }
        assertEquals(listOf("showUploading", "hideUploading", "showMessage"), view.calls)
    }

    @Test
    fun takePhotoRefusalEndsInShowError2() {
        // The code "nope" is refused by the server.
        presenter.requestToken(ArrayMap<String, Any>().apply { put("imageUrl", server.baseUrl() + "stub-bucket/none.jpg"); put("code", "nope") })
        waitUntil { "showProcessingError" in view.calls }
        assertEquals("showProcessing", view.calls.first())
        // On refusal the view gets showProcessing and then showProcessingError, never showConfig.
        assertTrue("showConfig" !in view.calls)
    }

    @Test
    fun failedPutReachesTheViewAsAMessage() {
        val missing = File(activity.cacheDir, "gone.jpg")
        val domain = server.baseUrl() + "stub-bucket/"
        // The params are built directly, with the domain at the server's bucket; the file they
        // point to was never written.
        val params = OssUploadParams("id", "secret", "stub-bucket", domain, "2099-01-01T00:00:00Z", "upload/1/", "token")
        // run() is called on the test thread directly, not through uploadFile, so no showUploading
        // is recorded.
        UploadRunnable(presenter, activity, params, missing.name, missing.path).run()
        waitUntil { view.message != null }
        // The failed put reaches the view as hideUploading followed by a non-empty message.
        assertEquals(listOf("hideUploading", "showMessage"), view.calls)
        assertTrue(view.message!!.isNotEmpty())
    }
}
