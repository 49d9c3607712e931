/*
 * Runs MainActivity and its home pieces against the test server. It covers tab and back handling,
 * the permission-gated camera and chooser launches, the upgrade check, the home list built from
 * server data, and view-level checks of HomeMasterplateLayout and HomeQuickLinkAdapter in bare
 * activities. launch starts one server per test and reuses it if the test already started one.
 * tearDown stops it.
 */
package com.qb.camera.module.home

import android.Manifest
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.home.model.HomeDataV2Entity
import app.home.model.HomeBannersEntity
import app.home.model.HomeCategoriesEntity
import app.home.model.HomeQuickLinksEntity
import app.pay.event.TemplateEvent
import app.upgrade.dialog.UpdateManager
import com.qb.camera.App
import com.qb.camera.click
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.home.adapter.HomeQuickLinkAdapter
import com.qb.camera.module.home.ui.HomeFragment
import com.qb.camera.module.home.ui.HomeMasterplateLayout
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.home.ui.MasterplateItemFragment
import com.qb.camera.module.home.ui.TabLayout
import com.qb.camera.startStubServer
import com.qb.camera.waitUntil
import com.qb.effect.ui.BeautyAndStickerActivity
import com.yimo.qbxja.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        // runCatching covers a test that never started a server, since reading an unset lateinit
        // throws. The quick-link test is one such case.
        runCatching { server.stop() }
    }

    private fun launch(): MainActivity {
        // Reusing the server lets a second launch in the same test, as in the version check, talk
        // to the same server.
        server = if (::server.isInitialized) server else startStubServer()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * first() throws if the activity holds no HomeFragment.
     */
    private fun homeOf(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /** The permission request the activity made, taken off the started-activities queue. */
    private fun requestedPermissionCode(main: MainActivity): Int {
        // Robolectric records a permission request as a started activity with this action, so that
        // intent is popped first and the request code is then read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        return shadowOf(main).lastRequestedPermission.requestCode
    }

    @Test
    fun tabsSwitchThePagerAndBackTwiceExits() {
        val main = launch()
        click(main.binding.mineTab)
        assertEquals(1, main.binding.mainVp.currentItem)
        assertTrue(main.binding.mineTab.isSelected)
        click(main.binding.homeTab)
        assertEquals(0, main.binding.mainVp.currentItem)

        // The first back press only shows the hint toast. The second one finishes.
        main.onBackPressed()
        assertEquals(main.getString(R.string.main_back_hint_text), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun cameraTabAsksForPermissionsThenOpensTheBeautyCamera() {
        val main = launch()
        click(main.binding.cameraTab)
        // Without camera and storage permissions the tap requests them with code 1025. After they
        // are granted, the same tap starts BeautyAndStickerActivity.
        assertEquals(1025, requestedPermissionCode(main))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        click(main.binding.cameraTab)
        assertEquals(BeautyAndStickerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun templateEventOpensThePictureChooserOnceStorageIsHeld() {
        val main = launch()
        // A TemplateEvent on EventBus's default bus carries a template id and category id. Without
        // storage permission it triggers a request with code 1024. Once permission is held, it
        // opens the chooser with both ids as extras.
        EventBus.getDefault().post(TemplateEvent("201", "10"))
        assertEquals(1024, requestedPermissionCode(main))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        EventBus.getDefault().post(TemplateEvent("201", "10"))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChoosePictureActivity::class.java.name, intent.component!!.className)
        assertEquals("201", intent.getStringExtra("templateId"))
        assertEquals("10", intent.getStringExtra("templateCategoryId"))
    }

    @Test
    fun versionCheckOffersTheUpgradeOnlyWhenTheServerHasANewerVersion() {
        launch()
        // The first launch, with the package's default version, must show the upgrade dialog.
        waitUntil { UpdateManager.instance?.dialog?.isShowing == true }

        // Clearing the singleton and setting versionName to 9.9.9 makes the second launch create a
        // new manager whose dialog stays null.
        UpdateManager.instance = null
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.9.9"
        launch()
        waitUntil { UpdateManager.instance != null }
        assertNull(UpdateManager.instance!!.dialog)
    }

    @Test
    fun homePageIsFilledFromTheServer() {
        val home = homeOf(launch())
        // Three sections arrive: banners (one item), quick links (four in data2) and categories
        // titled 热门 and 节日.
        waitUntil { home.homeAdapter.itemCount == 3 }
        val data = home.homeAdapter.dataSet
        assertEquals(1, (data[0] as HomeBannersEntity).data.size)
        assertEquals(4, (data[1] as HomeQuickLinksEntity).data2.size)
        assertEquals(listOf("热门", "节日"), (data[2] as HomeCategoriesEntity).data.map { it.title })
    }

    /**
     * Only the title and id are set; the other fields are empty, zero or false.
     */
    private fun category(title: String, id: String) = HomeDataV2Entity(title, "", 0, id, "", "", "", "", false)

    @Test
    fun aLaterHomeAnswerReplacesTheTemplateTabsAndPages() {
        server = startStubServer()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = HomeMasterplateLayout(activity).also { activity.setContentView(it) }
        // A second updateData must replace the tabs and pages rather than add to them, so both end
        // up with only the new title.
        layout.updateData(listOf(category("热门", "1"), category("节日", "2")))
        shadowOf(Looper.getMainLooper()).idle()
        layout.updateData(listOf(category("新品", "3")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("新品"), layout.findViewById<TabLayout>(R.id.rvCategory).tabAdapter.data)
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<MasterplateItemFragment>()
        assertEquals(listOf("新品"), pages.map { it.category!!.title })
    }

    @Test
    fun theHotTagStopsShakingWhenItsRowIsBoundAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = HomeQuickLinkAdapter(arrayListOf(category("证件照", "1"), category("抠图", "2")))
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        // Counts running animations through the platform AnimationHandler's static
        // getAnimationCount, reached by reflection.
        val running = { ReflectionHelpers.callStaticMethod<Int>(Class.forName("android.animation.AnimationHandler"), "getAnimationCount") }
        val before = running()
        // Binding position 0 twice must add exactly one running animation, so a rebind does not
        // stack another. Binding position 1 into the same holder must stop it.
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals(before + 1, running())
        adapter.bindViewHolder(holder, 1)
        assertEquals(before, running())
    }

    @Test
    fun failedHomeAnswerLeavesThePageUsable() {
        // Stopping the server right after starting it makes the home request fail. The 300 ms
        // sleep lets that failure come back, and idling delivers it.
        server = startStubServer()
        server.stop()
        val main = launch()
        val home = homeOf(main)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // After the failure the list stays empty, the refresh spinner is off and the tabs still
        // switch pages.
        assertEquals(0, home.homeAdapter.itemCount)
        assertFalse(home.binding.refreshLayoutRecyclerView.isRefreshing)
        click(main.binding.mineTab)
        assertEquals(1, main.binding.mainVp.currentItem)
    }
}
