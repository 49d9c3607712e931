/*
 * Exercises FeedbackActivity end to end. It checks the validation toasts that block a submit, the
 * feedback-type grid whose size depends on membership, the entry the stub server records, the
 * success dialog, and the email copy. App config, login and membership are set before open(),
 * because the grid is filled during setup(). server.feedback() stays empty until a submit passes
 * every check, which is how the tests tell local validation from a real request.
 */
package com.qb.camera.module.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.qb.camera.App
import com.qb.camera.becomeMember
import com.qb.camera.click
import com.qb.camera.databinding.ActivityFeedBackBinding
import com.qb.camera.module.mine.ui.FeedbackActivity
import com.qb.camera.startWithAppConfig
import com.qb.camera.waitUntil
import com.yimo.qbxja.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FeedbackActivityTest : MineTestBase() {

    /**
     * Builds and resumes the screen and returns it with its binding cast to the feedback binding
     * type.
     */
    private fun open(): Pair<FeedbackActivity, ActivityFeedBackBinding> {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        return activity to activity.binding as ActivityFeedBackBinding
    }

    @Test
    fun feedbackChecksContentAndPhoneThenSubmitsAndLeaves() {
        startWithAppConfig()
        val (activity, b) = open()
        // Without a login, the grid shows three types once the app config is loaded.
        assertEquals(3, b.gvMenu.adapter!!.itemCount)
        // With empty content, the submit only toasts the content hint.
        click(b.submitTv)
        assertEquals(activity.getString(R.string.feedback_hint_2), ShadowToast.getTextOfLatestToast())
        b.feedbackContentEt.setText("crashes on start")
        // A seven-digit phone is rejected with the phone prompt before anything is sent, so the
        // server list stays empty.
        b.feedbackPhoneEt.setText("1380000")
        click(b.submitTv)
        assertEquals(activity.getString(R.string.login_input_phone_text), ShadowToast.getTextOfLatestToast())
        assertTrue(server.feedback().isEmpty())

        // Selects the type at position 1; its tag, "code_crash", is what the server later records.
        b.gvMenu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        b.feedbackPhoneEt.setText("13800000031")
        click(b.submitTv)
        waitUntil { server.feedback().isNotEmpty() }
        assertEquals("code_crash", server.feedback()[0]["tag"])
        // After the server accepts the feedback, a dialog appears whose positive button finishes
        // the screen.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }

        // The copy button still works on the finishing activity and puts the service address on
        // the clipboard.
        b.tvEmailCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("service@localhost", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun refundTypeAsksToConfirmFirst() {
        loggedIn("13800000032")
        becomeMember(server)
        val (_, b) = open()
        // A logged-in member gets a fourth type, and the one at position 2 reveals the refund
        // fields.
        assertEquals(4, b.gvMenu.adapter!!.itemCount)
        b.gvMenu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(View.VISIBLE, b.refundLayout.visibility)
        b.etPhone2.setText("13800000032")
        // A refund submit first shows a confirmation dialog, and nothing reaches the server until
        // it is answered.
        click(b.submitTv)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        assertTrue(server.feedback().isEmpty())
    }
}
