/*
 * Drives the settings, account-cancel, cancel-success, about-us and web screens under Robolectric
 * against the stub server that MineTestBase starts before each test. Each test checks texts,
 * toasts and the activity that each click starts. Tests that need an account call loggedIn before
 * building the activity, so the screen already sees the cached user during setup(). Steps that
 * reach the server finish asynchronously, so the tests poll with waitUntil on a toast or a started
 * activity; purely local steps are asserted right after the click.
 */
package com.qb.camera.module.mine

import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.PrivacyClickableSpan
import app.util.AbTestHelper
import com.dravidor.login.LoginDialog
import com.qb.camera.App
import com.qb.camera.click
import com.qb.camera.module.mine.ui.AboutUsActivity
import com.qb.camera.module.mine.ui.AccountCancelActivity
import com.qb.camera.module.mine.ui.AccountCancelSuccessActivity
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qb.camera.module.mine.ui.SettingActivity
import com.qb.camera.databinding.ActivityAboutUsBinding
import com.qb.camera.databinding.ActivityAccountCancelBinding
import com.qb.camera.databinding.ActivityAccountCancelSuccessBinding
import com.qb.camera.databinding.ActivityHtmlWebBinding
import com.qb.camera.databinding.ActivitySettingBinding
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AccountScreensTest : MineTestBase() {
    /**
     * Phone logged in on the stub server by the logged-in tests and expected back inside the
     * settings login row text.
     */
    private val phone = "13800000021"

    @Test
    fun settingsLogsOutThroughHaltAndShowsLoginAgain() {
        // Must run before buildActivity, because the row text checked just after setup() is
        // already the formatted phone.
        loggedIn(phone)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = activity.binding as ActivitySettingBinding
        assertEquals(activity.getString(R.string.settings_login_user, phone), b.settingLoginTv.text.toString())
        // Logout goes through the server, so the test waits for the success toast before checking
        // that the cached user's phone is gone.
        click(b.settingLogout)
        waitUntil { ShadowToast.getTextOfLatestToast() == "退出成功" }
        assertNull(AbTestHelper.cachedUser?.phone)
        // Once logged out, the same row shows the login button text instead of the phone.
        assertEquals(activity.getString(R.string.login_btn_text), b.settingLoginTv.text.toString())
        // The cancel row still opens AccountCancelActivity after logout; nextStartedActivity
        // consumes that intent.
        click(b.settingAccountCancelTv)
        assertEquals(AccountCancelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutWhenNotLoggedInOnlyHintsAndLoginRowOpensLogin() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = activity.binding as ActivitySettingBinding
        click(b.settingLogout)
        assertEquals(activity.getString(R.string.settings_not_login_text), ShadowToast.getTextOfLatestToast())
        // A null next activity shows the logout click only toasted and navigated nowhere.
        assertNull(shadowOf(activity).nextStartedActivity)
        click(b.settingLoginTv)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginDialog::class.java.name, login.component?.className)
        // The settings login row passes 3 in the "from" extra; the mine page passes 2.
        assertEquals(3, login.getIntExtra("from", 0))
    }

    @Test
    fun accountCancelNeedsTheAgreementThenCancelsOnTheServer() {
        loggedIn(phone)
        val activity = Robolectric.buildActivity(AccountCancelActivity::class.java).setup().get()
        val b = activity.binding as ActivityAccountCancelBinding
        // Without the agreement, the first cancel click only toasts the read-privacy hint.
        click(b.cancelTv)
        assertEquals(activity.getString(R.string.account_cancel_read_privacy_text), ShadowToast.getTextOfLatestToast())

        val text = b.accountCancelContentTv.text as Spanned
        // The agreement is set by invoking the first PrivacyClickableSpan in the content text
        // directly; the next assertion shows that this sets activity.agreed.
        text.getSpans(0, text.length, PrivacyClickableSpan::class.java)[0].onClick(b.accountCancelContentTv)
        assertTrue(activity.agreed)
        // With the agreement set, the click opens a confirmation AlertDialog, and its positive
        // button starts the server-side cancel.
        click(b.cancelTv)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity on the next
        // line still returns it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AccountCancelSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertNull(AbTestHelper.cachedUser?.phone)

        // The success screen is built on its own; its agree button only has to finish it.
        val success = Robolectric.buildActivity(AccountCancelSuccessActivity::class.java).setup().get()
        click((success.binding as ActivityAccountCancelSuccessBinding).agreeTv)
        assertTrue(success.isFinishing)
    }

    @Test
    fun aboutUsShowsNameAndVersionAndOpensTheAgreementPage() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val b = about.binding as ActivityAboutUsBinding
        assertEquals(about.getString(R.string.app_name), b.aboutUsAppNameTv.text.toString())
        // Only non-empty is checked, since the version text depends on the build.
        assertTrue(b.aboutUsAppVersionTv.text.isNotEmpty())
        assertEquals("用户协议", b.aboutUsUserPrivateTv.text.toString())
        click(b.aboutUsUserPrivateTv)
        // The captured intent is reused to build HtmlWebActivity, so the web screen gets the same
        // extras, including "url".
        val intent: Intent = shadowOf(about).nextStartedActivity
        assertEquals(HtmlWebActivity::class.java.name, intent.component?.className)

        val web = Robolectric.buildActivity(HtmlWebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.toolbarTitleTv)!!.text.toString())
        // The web view's last loaded URL must equal the "url" extra the about screen put in the
        // intent.
        assertEquals(intent.getStringExtra("url"), shadowOf((web.binding as ActivityHtmlWebBinding).webView).lastLoadedUrl)
    }
}
