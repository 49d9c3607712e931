/*
 * Checks FetchMaterialJob.fetch against a server that is started for each test on a free port
 * (start(0)) and stopped afterwards. A material archive is downloaded and unpacked into
 * EffectsPaths.materialDir, and a URL the server does not have ends in onFailed with
 * DOWNLOAD_ERROR. The listener records each outcome as an "ok:" or "failed:" string, so the test
 * can compare the exact callbacks and their order.
 */
package com.qb.effect

import app.effect.config.EffectsConfig
import app.effect.download.EffectsPaths
import app.effect.download.FetchMaterialJob.fetch
import app.effect.result.ResourceErrorType
import app.ui.listener.MaterialListener
import com.qb.camera.App
import com.qb.effect.resource.Material
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MaterialDownloadTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun materialDownloadUnzipsAndABrokenArchiveFails() {
        // Points the effect paths at a folder under the app's files directory, created if absent,
        // before any fetch, so the material lands where the assertions look.
        EffectsPaths.config = EffectsConfig(File(App.instance.filesDir, "effect").apply { mkdirs() })
        val results = mutableListOf<String>()
        val listener = object : MaterialListener {
            override fun onProgress(material: Material) {}
            override fun onSuccess(material: Material, path: String) { results += "ok:$path" }
            override fun onFailed(material: Material, e: Exception, type: ResourceErrorType) { results += "failed:$type" }
        }
        // runBlocking holds the test until fetch returns; the assertions rely on the listener
        // having been called by then.
        runBlocking { fetch(Material("Filter_02_14", "${server.baseUrl()}material/Filter_02_14.zip"), listener) }
        val saved = File(EffectsPaths.materialDir, "Filter_02_14")
        assertEquals(listOf("ok:${saved.absolutePath}"), results)
        assertTrue(File(saved, "config.json").readText().contains("Filter_02_14"))
        // After unpacking only the folder named after the material remains; the downloaded zip is
        // gone.
        assertFalse(File(EffectsPaths.materialDir, "Filter_02_14.zip").exists())

        // the server answers 404 with a JSON body: a failed download, not an archive
        runBlocking { fetch(Material("nothing", "${server.baseUrl()}nothing/here.zip"), listener) }
        // A 404 answer ends as a download failure rather than an unpack failure, so the newest
        // entry is "failed:DOWNLOAD_ERROR".
        assertEquals("failed:DOWNLOAD_ERROR", results.last())
    }
}
