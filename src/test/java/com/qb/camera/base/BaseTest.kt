/*
 * Robolectric tests of app start-up and the click guard. The App from the manifest becomes
 * App.instance with a KvHolder store and no privacy agreement, and AbTestHelper.setClickAction
 * passes on only the first of two immediate clicks.
 */
package com.qb.camera.base

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
    fun clickActionDropsClicksWithinOneSecond() {
        Thread.sleep(1001) // clear any click another test made
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        var clicks = 0
        AbTestHelper.setClickAction(view) { clicks++ }
        view.performClick()
        view.performClick()
        // Both clicks happen well within the same second, so only the first one reaches the
        // action.
        assertEquals(1, clicks)
    }
}
