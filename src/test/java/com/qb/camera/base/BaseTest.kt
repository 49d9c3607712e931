package com.qb.camera.base

import android.os.Bundle
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import app.home.model.UserGroup
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.App
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A screen without @Subscribe methods. */
open class PlainActivity : BaseActivity(), BaseView {
    override fun getViewBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }
    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter()
    override fun onCreateFollow(savedInstanceState: Bundle?) {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError() {}
}

/** A screen that listens for String events. */
class SubscriberActivity : PlainActivity() {
    val received = ArrayList<String>()

    @Subscribe
    fun onEvent(event: String) {
        received.add(event)
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseTest {

    @Test
    fun appStartsFromManifestWithKvStoreAndNoPrivacyAgreement() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)
        assertTrue(KvHolder.mmkv != null)
        assertFalse(AbTestHelper.privacyAgreed)
    }

    @Test
    fun onlyScreensWithSubscribersAreRegisteredUntilDestroyed() {
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertFalse(EventBus.getDefault().isRegistered(plain.get()))

        val controller = Robolectric.buildActivity(SubscriberActivity::class.java).setup()
        val screen = controller.get()
        EventBus.getDefault().post("hello")
        assertEquals(listOf("hello"), screen.received)

        controller.destroy()
        EventBus.getDefault().post("late")
        assertEquals(listOf("hello"), screen.received)
        plain.destroy()
    }

    @Test
    fun presenterIsAttachedWhileTheScreenLives() {
        val controller = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val presenter = controller.get().mPresenter
        assertSame(controller.get(), presenter.view)
        controller.destroy()
        assertNull(presenter.view)
    }

    @Test
    fun loadingDialogShowsAndHides() {
        val screen = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        screen.showLoadingDialog()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        screen.hideLoadingDialog()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun userRoundTripsThroughKvStore() {
        val user = UserEntity("a", "0", "2024-01-01", "2099-01-01", false, false, false, false, 2, true, "1",
            true, hashMapOf("mhzp" to 1), UserGroup(3), "tok", "13800000000")
        KvHolder.mmkv!!.f(user)
        AbTestHelper.cachedUser = null
        assertEquals(user, AbTestHelper.getUserEntity())
        assertEquals(3, AbTestHelper.getUserGroupId())
        KvHolder.mmkv!!.clearAll()
        AbTestHelper.cachedUser = null
        assertNull(AbTestHelper.getUserEntity())
    }

    @Test
    fun clickActionDropsClicksWithinOneSecond() {
        Thread.sleep(1001) // clear any click another test made
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        var clicks = 0
        AbTestHelper.setClickAction(view) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }
}
