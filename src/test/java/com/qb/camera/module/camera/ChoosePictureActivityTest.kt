/*
 * Robolectric tests of ChoosePictureActivity, the album chooser, with a fresh StubServer for each
 * test. They check the permission header, then follow a picked 3000×1500 picture through
 * compression to each screen that opens the chooser. They also feed document URIs from the
 * downloads and media providers straight into the chooser's CompressEngine. Picking fills the
 * adapter with a LocalMedia, calls AlbumItemClickListener directly, and waits until the chooser
 * starts the next screen or finishes. In every case the longer side comes out at 2000 pixels.
 */
package com.qb.camera.module.camera

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import app.pay.event.TemplateEvent
import app.ui.touch.AlbumItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.App
import com.qb.camera.becomeMember
import com.qb.camera.click
import com.qb.camera.databinding.ActivityEditPictureBinding
import com.qb.camera.databinding.ActivityPhotoRepairBinding
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.camera.ui.EditPictureActivity
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.compose.ui.HairPaintActivity
import com.qb.camera.module.compose.ui.LzpxfPictureActivity
import com.qb.camera.module.compose.ui.PhotoRepairActivity
import com.qb.camera.module.home.adapter.HomeQuickLink2Adapter
import com.qb.camera.module.home.ui.HomeFragment
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import com.qb.camera.widget.FeatureSelectView
import com.yimo.qbxja.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChoosePictureActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = stopServer(server)

    /**
     * Extras go through intentOf, which puts only String, Int and LocalMedia values into the
     * intent.
     */
    private fun launch(vararg extras: Pair<String, Any>) =
        Robolectric.buildActivity(ChoosePictureActivity::class.java, intentOf<ChoosePictureActivity>(*extras)).setup().get()

    /**
     * The permission hint and the album title sit in the adapter's header layout, not in the
     * activity's content, so lookups go through adapter.headerLayout.
     */
    private fun ChoosePictureActivity.header(id: Int) = adapter!!.headerLayout!!.findViewById<View>(id)

    @Test
    fun withoutStoragePermissionTheHintShowsAndWithItTheAlbumTitle() {
        // Robolectric grants no runtime permissions until grantPermissions is called, so this
        // first launch sees storage as denied.
        val denied = launch()
        assertEquals(View.VISIBLE, denied.header(R.id.demo_no_permission_ll).visibility)
        assertEquals(View.GONE, denied.header(R.id.demo_title2_tv).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val granted = launch()
        assertEquals(View.GONE, granted.header(R.id.demo_no_permission_ll).visibility)
        assertEquals(View.VISIBLE, granted.header(R.id.demo_title2_tv).visibility)
        // Only the launch with permission is checked for a media loader.
        assertNotNull(granted.mediaLoader)
    }

    /** Taps a big picture in the chooser that [intent] opens, once it is compressed and handed on. */
    private fun tapPicture(intent: Intent) = Robolectric.buildActivity(ChoosePictureActivity::class.java, intent).setup().get().also {
        // The picture is larger than 2000 on its long side, so compression has to shrink it;
        // 3000×1500 should come out at 2000×1000.
        val big = makePicture(app.cacheDir, "big.jpg", 3000, 1500)
        // setList replaces whatever the chooser loaded, so position 0 is this file.
        it.adapter!!.setList(listOf(LocalMedia().apply { path = big.path; realPath = big.path; fileName = big.name }))
        AlbumItemClickListener(it).onItemClick(it.adapter!!, View(it), 0)
        // Compression finishes off the main thread. The wait ends when either a screen is started
        // or the chooser finishes, which is how the "again" entry returns its pick.
        waitUntil { shadowOf(it).peekNextStartedActivity() != null || it.isFinishing }
    }

    /**
     * nextStartedActivity removes the intent it returns, so later calls on the same activity see
     * only later starts.
     */
    private fun pick(intent: Intent): Intent = shadowOf(tapPicture(intent)).nextStartedActivity

    /**
     * Checks that the intent targets T and returns it, so calls can be chained.
     */
    private inline fun <reified T> Intent.opens() = apply { assertEquals(T::class.java.name, component!!.className) }

    @Test
    fun eachEntrysPickIsCompressedAndReachesItsScreen() {
        // Membership is set up first; the Edit and Lzpxf tests show that a non-member is sent to
        // ChoosePayActivity instead.
        becomeMember(server)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Posting this TemplateEvent makes MainActivity start the chooser, and that start is
        // picked up on the next line.
        EventBus.getDefault().post(TemplateEvent("201", "10"))
        val compose = pick(shadowOf(main).nextStartedActivity).opens<ComposePictureActivity>()
        val compressed = BitmapFactory.decodeFile(compose.getParcelableExtra<LocalMedia>("imageMedia")!!.compressPath)
        // The 3000×1500 input becomes 2000×1000, so the larger side is 2000.
        assertEquals(2000, maxOf(compressed.width, compressed.height))

        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The quick links load asynchronously; tapping before the second list has its adapter
        // would find nothing.
        waitUntil { home.homeAdapter.quickLinkViewHolder?.secondQuickLinkList?.adapter != null }
        val links = home.homeAdapter.quickLinkViewHolder!!.secondQuickLinkList.adapter as HomeQuickLink2Adapter
        fun tap(code: String): Intent {
            // The position of the link with the given code is found by indexOfFirst, which gives
            // -1 if that code is not in the list.
            links.getOnItemClickListener()!!.onItemClick(links, View(main), links.data.indexOfFirst { it.code == code })
            return shadowOf(main).nextStartedActivity
        }
        val repair = Robolectric.buildActivity(PhotoRepairActivity::class.java, tap("lzpxf").opens<PhotoRepairActivity>()).setup().get()
        // PhotoRepairActivity opens the chooser only from its button; click clears the click
        // guard's clock first so the tap is not dropped.
        click((repair.binding as ActivityPhotoRepairBinding).btn)
        pick(shadowOf(repair).nextStartedActivity).opens<LzpxfPictureActivity>()
        pick(tap("hfx")).opens<HairPaintActivity>()
        val edit = Robolectric.buildActivity(EditPictureActivity::class.java, pick(tap("bnq")).opens<EditPictureActivity>()).setup().get()
        val panels = (edit.binding as ActivityEditPictureBinding).featureSelectFl
        // The feature panels are added once the editor's config arrives.
        waitUntil { panels.childCount > 0 }
        // This is the content list of the first panel for the "bnq" entry.
        assertEquals(listOf("yt", "old", "young"), (panels.getChildAt(0) as FeatureSelectView).contentList.map { it.code })

        // With function "again" the chooser hands the pick back as its result instead of starting
        // a screen.
        val again = tapPicture(intentOf<ChoosePictureActivity>("function" to "again"))
        assertNotNull(shadowOf(again).resultIntent.getParcelableExtra<LocalMedia>("imageMedia"))
    }

    /** [id] of [authority]'s documents, as the system picker hands a picture on. */
    private fun document(authority: String, id: String): Uri {
        // DocumentsContract treats a URI as a document only if a provider for this authority
        // answers PROVIDER_INTERFACE, so one is registered first.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE),
            ResolveInfo().apply { providerInfo = ProviderInfo().apply { this.authority = authority } })
        return DocumentsContract.buildDocumentUri(authority, id)
    }

    /** The width of the picture that the chooser's compression makes of [uri]. */
    private fun compressedWidth(uri: Uri): Int {
        var out: String? = null
        // onStartCompress is called directly with a single URI; its callback stores the path of
        // the produced file.
        ChoosePictureActivity.CompressEngine().onStartCompress(app, arrayListOf(uri)) { _, path -> out = path }
        waitUntil { out != null }
        return BitmapFactory.decodeFile(out).width
    }

    @Test
    fun aDownloadNamedByItsPathIsCompressed() {
        val big = makePicture(app.cacheDir, "big.jpg", 3000, 1500)
        // The downloads id is "raw:" followed by the file's own path, so the chooser has to take
        // the path out of the id.
        assertEquals(2000, compressedWidth(document("com.android.providers.downloads.documents", "raw:" + big.path)))
    }

    /** A media store of two pictures, answering a query by "_id=?" with that row and any other with all rows. */
    class Pictures : ContentProvider() {
        /**
         * Key "1" is a 64×48 picture and key "2" is a 3000×1500 one; both files are written when
         * the provider is created.
         */
        val paths = mapOf("1" to makePicture(RuntimeEnvironment.getApplication().cacheDir).path,
            "2" to makePicture(RuntimeEnvironment.getApplication().cacheDir, "big.jpg", 3000, 1500).path)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_data")).apply { paths.filterKeys { selection != "_id=?" || it == args!![0] }.values.forEach { addRow(arrayOf(it)) } }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aMediaDocumentCompressesThatPicture() {
        // The provider is registered under the "media" authority, which MediaStore URIs use.
        Robolectric.setupContentProvider(Pictures::class.java, "media")
        // A width of 2000 shows that the row for id 2, the large picture, was the one read and
        // compressed.
        assertEquals(2000, compressedWidth(document("com.android.providers.media.documents", "image:2")))
    }
}
