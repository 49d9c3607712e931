package app.upgrade.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.yimo.qbxja.R

class CenterDialog(context: Context, view: View): Dialog(context, R.style.family_dialog_theme) {

    var gravity = Gravity.CENTER
    // dialog width in fifths of the screen width
    var widthRatio = 4

    init {
        setContentView(view)
        val window = window!!
        val params = window.attributes
        // The init block runs before any caller can change gravity or widthRatio, so only their
        // initial values take effect.
        window.setGravity(gravity)
        val metrics = this.context.resources.displayMetrics
        val widthPixels = metrics.widthPixels
        // Integer division truncates after multiplying: a 1080 px screen with widthRatio 4 gives
        // 1080*4/5 = 864 px. The params object is read but never assigned back to the window here.
        params.width = widthPixels * widthRatio / 5
    }
}
