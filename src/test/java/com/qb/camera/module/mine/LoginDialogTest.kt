/*
 * Tests the SMS login activity LoginDialog against the stub server, which issues codes readable
 * through lastCode. dialogWithCode brings every test to the point where a code was sent and the
 * resend countdown is running. Time is moved by idling the main looper, which drives the
 * countdown. A login only goes through with the agreement checkbox ticked, either directly or
 * through the prompt's agree button. A successful login caches the user, persists it in
 * KvHolder.mmkv, posts one PayRefundEvent and finishes.
 */
package com.qb.camera.module.mine

import android.os.Looper
import app.pay.event.PayRefundEvent
import app.util.AbTestHelper
import app.util.KvHolder
import com.dravidor.login.LoginDialog
import com.qb.camera.App
import com.qb.camera.click
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginDialogTest : MineTestBase() {
    private val phone = "13800000011"

    /**
     * EventBus subscriber that counts the PayRefundEvent posts it receives while registered.
     */
    class Events {
        var refreshed = 0

        @Subscribe
        fun onRefresh(event: PayRefundEvent) {
            refreshed++
        }
    }

    /**
     * The code button stays disabled until a phone is typed. The click requests a code, and the
     * wait ends only once the server has issued one and the button is disabled for the countdown.
     */
    private fun dialogWithCode(): LoginDialog {
        val dialog = Robolectric.buildActivity(LoginDialog::class.java).setup().get()
        val b = dialog.binding
        assertFalse(b.getVerificationCodeTv.isEnabled)
        b.phoneEt.setText(phone)
        assertTrue(b.getVerificationCodeTv.isEnabled)
        click(b.getVerificationCodeTv)
        waitUntil { server.lastCode(phone) != null && !b.getVerificationCodeTv.isEnabled }
        return dialog
    }

    @Test
    fun smsLoginWithTickStoresUserPostsRefreshAndCloses() {
        val events = Events()
        EventBus.getDefault().register(events)
        val dialog = dialogWithCode()
        val b = dialog.binding
        // Advancing the main looper by one second makes the button show the countdown text
        // asserted next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("60秒后重新获取", b.getVerificationCodeTv.text.toString())
        b.verificationCodeEt.setText(server.lastCode(phone))
        b.verificationCodeLoginCb.isChecked = true
        click(b.loginVerificationCodeBtn)
        waitUntil { dialog.isFinishing }
        // Unregisters before the asserts so the subscriber does not stay on the default bus for
        // later tests.
        EventBus.getDefault().unregister(events)
        assertEquals(phone, AbTestHelper.cachedUser?.phone)
        // The user must be both cached in memory and persisted in KvHolder.mmkv.
        assertEquals(phone, KvHolder.mmkv?.c(UserEntity::class.java)?.phone)
        // Exactly one refresh event per successful login.
        assertEquals(1, events.refreshed)
    }

    @Test
    fun countdownEndsAfterSixtySecondsAndWrongCodeShowsServerMessageAndStays() {
        val dialog = dialogWithCode()
        val b = dialog.binding
        // Sixty-one seconds passes the whole countdown, so the button is enabled again with its
        // original hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(b.getVerificationCodeTv.isEnabled)
        assertEquals(dialog.getString(R.string.login_get_verification_code_hint_text), b.getVerificationCodeTv.text.toString())

        // "x" never matches the issued code. The server's error message is toasted, the dialog
        // stays open, and no user is cached.
        b.verificationCodeEt.setText("x")
        b.verificationCodeLoginCb.isChecked = true
        click(b.loginVerificationCodeBtn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(dialog.isFinishing)
        assertNull(AbTestHelper.cachedUser)
    }

    @Test
    fun missingTickShowsPromptWhoseAgreeTicksAndLogsIn() {
        val dialog = dialogWithCode()
        val b = dialog.binding
        b.verificationCodeEt.setText(server.lastCode(phone))
        // Without the tick, the login button shows a prompt instead of logging in. The prompt's
        // agreeTv ticks the checkbox and then carries on with the login.
        click(b.loginVerificationCodeBtn)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertNull(AbTestHelper.cachedUser)
        click(prompt.findViewById<android.view.View>(R.id.agreeTv)!!)
        assertTrue(b.verificationCodeLoginCb.isChecked)
        waitUntil { dialog.isFinishing }
        assertEquals(phone, AbTestHelper.cachedUser?.phone)
    }
}
