package com.qb.camera

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.RetrofitClient
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.home.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * The README's start command: starts the stand-in server and the launcher, then goes the way a new user goes
 * (agree to the privacy policy, page through the guide, close the start paywall), printing the visible texts of
 * every screen it reaches, up to the main screen; then launches again as that user, who is no VIP (the flyer
 * paywall, closed, then the main screen).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Order matters: each round taps the first of these ids that is shown, so earlier ids win when
     * several are visible.
     */
    private val taps = listOf("tvAgree", "guideNextCl", "choosePayCloseTv", "buyVipCloseIv")

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        RetrofitClient()
        walk()
        // Dismissed so that the second walk does not find this dialog still showing.
        ShadowDialog.getLatestDialog()?.dismiss() // the main screen's upgrade offer
        walk()
        server.stop()
    }

    private fun walk() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Twelve rounds bound the walk. Each round runs 3 s of looper time so timers and answers
        // land. Reaching MainActivity returns early; otherwise the assertion below fails.
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            // While a dialog is showing, its views are read and tapped instead of the activity's.
            val root = dialog?.window?.decorView ?: activity.window.decorView
            println("== ${activity.javaClass.simpleName}${if (dialog != null) " (dialog)" else ""}: ${texts(root)}")
            if (activity is MainActivity) return
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                // Robolectric only records started activities, so the next one is built here.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            } else {
                taps.map { activity.resources.getIdentifier(it, "id", activity.packageName) }
                    .firstNotNullOfOrNull { root.findViewById<View>(it)?.takeIf { v -> v.isShown } }?.performClick()
            }
        }
        assertEquals(MainActivity::class.java, activity.javaClass)
    }

    /**
     * Hidden views are skipped together with their children, and so are blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
