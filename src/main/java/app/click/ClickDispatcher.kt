/*
 * Routes one view click to one of three actions chosen by kind. The actions are resolving the
 * clicked row of a header-aware binder adapter, showing a bitmap at screen width in a dimmed
 * dialog, or copying the footer's tvEmail text to the clipboard with a toast. target and argument
 * stay untyped until each branch casts them, so whoever builds the listener must pair them with
 * the matching kind. Nothing is kept between clicks beyond the three constructor values.
 */
package app.click

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.databinding.LayoutOrderOpenFooterBinding
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.camera.module.order.OrderOpenFragment
import com.yimo.qbxja.R
import device.id.ToastUtils
import app.util.AbTestHelper as DisplayHelper
import android.widget.ImageView

/**
 * kind picks the branch and fixes what target and argument must be; a mismatched pair throws
 * ClassCastException on click. Any kind other than 0 or 2 takes the clipboard branch.
 */
class ClickDispatcher(val target: Any, val argument: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseBinderAdapter
                val position = holder.bindingAdapterPosition
                // NO_POSITION marks a holder that is detached or awaiting layout; returning here
                // avoids indexing data with -1.
                if (position == RecyclerView.NO_POSITION) return
                // Header rows are subtracted so the index lines up with data, e.g. position 3 with
                // one header gives data index 2.
                val adapterPosition = position - adapter.headerLayoutCount
                adapter.getItemBinder(holder.itemViewType)
                adapter.data[adapterPosition]
            }

            2 -> {
                val activity = target as SavePictureResultActivity
                val bitmap = argument as Bitmap
                val context =
                    (activity.binding as ActivitySavePictureResultBinding).savePicHeader.imgResultPict.context
                // Inflated without a parent because the dialog, not a layout, becomes its
                // container.
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_preview_phone, null)
                try {
                    val dialog: Dialog =
                        AlertDialog.Builder(context, R.style.DialogTheme).setView(view).create()
                    val image = view.findViewById<ImageView>(R.id.img)
                    image.layoutParams.width = DisplayHelper.getScreenWidth()
                    // Keeps the bitmap's aspect ratio at screen width, e.g. screen 1080 and a
                    // 400x600 bitmap give 1080*600/400 = 1620. A zero bitmap width throws
                    // ArithmeticException, which the catch swallows.
                    image.layoutParams.height =
                        DisplayHelper.getScreenWidth() * bitmap.height / bitmap.width
                    image.setImageBitmap(bitmap)
                    image.setOnClickListener { dialog.dismiss() }
                    // Back does not close the dialog, while a touch outside or a tap on the image
                    // does.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(true)
                    // FLAG_NOT_FOCUSABLE while showing, so the system bars stay hidden
                    dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    val window: Window = dialog.window!!
                    val attributes = window.attributes
                    // The window gets the same size as the image, so the dialog wraps the picture
                    // exactly.
                    attributes.width = DisplayHelper.getScreenWidth()
                    attributes.height = DisplayHelper.getScreenWidth() * bitmap.height / bitmap.width
                    attributes.gravity = Gravity.CENTER
                    window.attributes = attributes
                    window.setDimAmount(0.8f)
                    dialog.show()
                    // Immersive sticky full screen
                    dialog.window!!.decorView.systemUiVisibility = 5894
                    // Cleared only after show and the UI flags, so the dialog can take focus
                    // again.
                    dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                } catch (e: Exception) {
                    // Any failure while building or showing the dialog is only logged, and the
                    // click then shows nothing.
                    e.printStackTrace()
                }
            }

            else -> {
                val fragment = target as OrderOpenFragment
                val binding = argument as LayoutOrderOpenFooterBinding
                val context = fragment.context
                // context is null once the fragment is detached, and then nothing is copied and no
                // toast appears.
                if (context != null) {
                    // Read at click time, so the copy holds whatever the footer currently shows.
                    val text = binding.tvEmail.text.toString()
                    val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
                    ToastUtils.show("\u590d\u5236\u6210\u529f")
                }
            }

        }
    }
}
