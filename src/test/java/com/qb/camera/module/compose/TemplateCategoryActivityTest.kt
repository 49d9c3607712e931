/*
 * Covers the template carousel screen. A member's tap opens the chooser for the template shown
 * first. A user with one free use on the server gets the chooser once; after that use is spent, a
 * newly opened screen sends the tap to the pay screen. The user is read once into
 * AbTestHelper.cachedUser before each screen opens, so it must be refetched after the counter
 * changes.
 */
package com.qb.camera.module.compose

import app.network.RetrofitClient
import app.util.AbTestHelper
import com.qb.camera.becomeMember
import com.qb.camera.body
import com.qb.camera.click
import com.qb.camera.databinding.ActivityTemplateCategoryBinding
import com.qb.camera.module.compose.ui.TemplateCategoryActivity
import com.qb.camera.startWithAppConfig
import com.qb.camera.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateCategoryActivityTest : ComposeTestBase() {

    private fun open(): Pair<TemplateCategoryActivity, ActivityTemplateCategoryBinding> {
        val activity = Robolectric.buildActivity(TemplateCategoryActivity::class.java).setup().get()
        return activity to activity.binding as ActivityTemplateCategoryBinding
    }

    @Test
    fun carouselShowsTheCategoryAndVipOpensTheChooserForTheShownTemplate() {
        becomeMember(server)
        val (activity, b) = open()
        // Three carousel items with the current item at 1, so the template at that position, id
        // "70", is the one the button hands on.
        waitUntil { b.banner.adapter?.itemCount == 3 }
        assertEquals(1, b.banner.currentItem)
        click(b.btn)
        assertEquals("70", assertStarted(activity, CHOOSER).getStringExtra("templateId"))
    }

    @Test
    fun theServersFreeUseOpensTheChooserOnceThenThePaywall() {
        val api = RetrofitClient.SingletonHolder.instance.api
        startWithAppConfig()
        AbTestHelper.cachedUser = api.getUserInfo().blockingFirst().data
        val (first, b) = open()
        waitUntil { first.categories.size == 3 }
        click(b.btn)
        assertStarted(first, CHOOSER)

        // The free use is spent directly on the server through updateCounter with key "image_seg".
        // Reloading cachedUser is what lets the second screen see the spent use.
        api.updateCounter(body("key" to "image_seg")).blockingFirst()
        AbTestHelper.cachedUser = api.getUserInfo().blockingFirst().data
        val (second, spent) = open()
        waitUntil { second.categories.size == 3 }
        click(spent.btn)
        assertStarted(second, PAY)
    }
}
