package app.upgrade.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qb.camera.App
import com.qb.camera.module.upgrade.NotificationService
import com.yimo.qbxja.R
import app.util.AbTestHelper
import app.version.VersionInfo
import device.id.ToastUtils
import app.camera.DebugLog
import app.camera.ShapeType

class UpdateManager {
    var dialog: Dialog? = null
    var preferences: SharedPreferences? = null
    var silent = false

    @SuppressLint("NewApi")
    fun showDownloadDialog() {
        // Any dialog already showing is dismissed first, so only one update dialog is ever on
        // screen.
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.dialog_download, null)
        dialog = Dialog(context!!, R.style.TransparentDialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(view)
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        val viewBottom = view.findViewById<View>(R.id.view_bottom)
        val dp8 = (AbTestHelper.getDensity() * 8).toInt()
        val shape = ShapeType.RECTANGLE
        val bottomGradientColorStart = ContextCompat.getColor(context!!, R.color.white)
        val bottomGradientColorEnd = ContextCompat.getColor(context!!, R.color.white)
        val radius = dp8.toFloat()
        // only the two bottom corners are rounded
        val drawable = GradientDrawable()
        drawable.setColor(bottomGradientColorStart)
        // Radii come in x/y pairs clockwise from top-left, so the last four values round
        // bottom-right and bottom-left.
        drawable.setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
        drawable.setStroke(0, bottomGradientColorEnd)
        drawable.setShape(shape.typeValue)
        viewBottom.background = drawable
        val llProgress = view.findViewById<View>(R.id.ll_progress) as LinearLayout
        val llBottom = view.findViewById<View>(R.id.ll_bottom) as LinearLayout
        val tvUpdateCancel = view.findViewById<View>(R.id.tv_update_cancel) as TextView
        val tvUpdate = view.findViewById<View>(R.id.tv_update) as TextView
        llBottom.visibility = View.VISIBLE
        llProgress.visibility = View.GONE
        val tvVersion = view.findViewById<View>(R.id.tv_version) as TextView
        val tvDesc = view.findViewById<View>(R.id.tv_desc) as TextView
        tvVersion.text = "V" + AbTestHelper.versionInfo?.version
        // Throws if versionInfo or its remark is null. Newlines become <br> because Html.fromHtml
        // collapses plain line breaks.
        val htmlContent = AbTestHelper.versionInfo?.remark!!.replace("\n", "<br>")
        tvDesc.text = Html.fromHtml(htmlContent)
        // A forced upgrade hides cancel and blocks both back and outside-touch dismissal, so the
        // user cannot close the dialog.
        if (AbTestHelper.versionInfo?.isForcedUpgrade!!) {
            tvUpdateCancel.visibility = View.GONE
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
        } else {
            dialog!!.setCanceledOnTouchOutside(true)
        }
        tvUpdateCancel.setOnClickListener {
            // "Later": a silent check does not ask again about this version.
            preferences?.edit()?.putString(context!!.getString(R.string.versionName), AbTestHelper.versionInfo?.version)?.apply()
            dialog!!.dismiss()
        }
        tvUpdate.setOnClickListener {
            dialog!!.dismiss()
            context!!.startService(Intent(context, NotificationService::class.java))
        }
        // show() can throw if the host window is gone. The exception is only logged, leaving the
        // dialog unshown.
        try {
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleUpdateInfo(info: VersionInfo?, silent: Boolean) {
        this.silent = silent
        // Requires the companion context to be set before this call, otherwise the !! throws.
        preferences = context!!.getSharedPreferences("sugarBean", Context.MODE_PRIVATE)
        if (null != info && info.isEnabled) {
            updateAvailable = true
            AbTestHelper.versionInfo = info
            val editor = preferences!!.edit()
            editor.putString("versionName_v", AbTestHelper.versionInfo?.version)
            editor.putString("updateLog_v", AbTestHelper.versionInfo?.remark)
            editor.putString("downloadUrl_v", AbTestHelper.versionInfo?.downloadUrl)
            editor.putBoolean("updateInstall_v", AbTestHelper.versionInfo?.isForcedUpgrade!!)
            editor.putString("size_v", AbTestHelper.versionInfo?.size)
            // commit writes synchronously, so the stored values are on disk before the dialog
            // check reads preferences.
            editor.commit()
            if (updateAvailable) { //发现新版本
                if (null == dialog || !dialog!!.isShowing) {
                    // The key comes from a string resource, not the literal "versionName_v"
                    // written above. The empty default makes the !! hold when the key is absent.
                    val oldVersion = preferences?.getString(
                        context!!.resources.getString(R.string.versionName), ""
                    )!!
                    val versionResult = "当前获取的版本：" + AbTestHelper.versionInfo?.version + "保存的版本：" + oldVersion
                    DebugLog.log(Log.INFO, "", versionResult)
                    // Forced upgrades and user-initiated checks always show the dialog. Silent
                    // checks skip it only when a non-empty saved version equals the fetched one.
                    if (AbTestHelper.versionInfo?.isForcedUpgrade!! || !silent) {
                        showDownloadDialog()
                    } else {
                        if (oldVersion != "" && oldVersion == AbTestHelper.versionInfo?.version) {
                            // saved version matches the fetched one: no dialog
                        } else {
                            showDownloadDialog()
                        }
                    }
                }
            }
        } else if (!silent) {
            val lastVersion = App.instance.resources.getString(R.string.update_hint_5)
            ToastUtils.show(lastVersion)
        }
    }

    companion object {
        /**
         * Set to true and never reset here, so it stays true for the process once any update is
         * seen.
         */
        var updateAvailable = false
        var instance: UpdateManager? = null
        var context: Context? = null
    }
}
