package com.qb.camera.module.compose

import com.qb.camera.click
import com.qb.camera.databinding.ActivityTemplateCategoryBinding
import com.qb.camera.module.compose.ui.TemplateCategoryActivity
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
        val (activity, b) = open()
        waitUntil { b.banner.adapter?.itemCount == 3 }
        assertEquals(1, b.banner.currentItem)
        click(b.btn)
        assertEquals("70", assertStarted(activity, CHOOSER).getStringExtra("templateId"))
    }

    @Test
    fun withoutVipThePaywallOpens() {
        user(vip = false)
        val (activity, b) = open()
        waitUntil { activity.categories.size == 3 }
        click(b.btn)
        assertStarted(activity, PAY)
    }
}
