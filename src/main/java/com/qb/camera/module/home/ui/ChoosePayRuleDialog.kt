/*
 * Shows a full-width dialog at the bottom of the screen with HTML rule rows, a web page and a
 * pulsing agree button. onCreate sets up the window, starts the button animation, fills the list
 * and loads the page. Agree dismisses the dialog and then runs callback. The close icon only
 * dismisses.
 */
package com.qb.camera.module.home.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qb.camera.databinding.DialogPayRuleBinding
import com.yimo.qbxja.R
import android.webkit.WebViewClient
import common.VipPages
import java.util.ArrayList

class ChoosePayRuleDialog(private val activity: Activity, private  val items: ArrayList<String>, val callback: () -> Unit ) :
    Dialog(activity, R.style.DialogTheme) {

    companion object {}

    lateinit var binding: DialogPayRuleBinding
    private var animator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding = DialogPayRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setDimAmount(0.9f)
        window?.setWindowAnimations(R.style.DialogAnimStyle)
        // Back presses and outside taps cannot close it, so the close icon and agree button are
        // the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.imgClose.setOnClickListener { dismiss() }

        // The keyframes 0.9, 1, 1, 0.9 are spread over 500 ms, so the button grows, holds at full
        // size, then shrinks, and INFINITE restarts this every half second.
        val sx = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f, 1f, 0.9f)
        val sy = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f, 1f, 0.9f)

        animator = ObjectAnimator.ofPropertyValuesHolder(binding.tvAgree, sx, sy).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 500
            start()
        }
        binding.tvAgree.setOnClickListener {
            dismiss()
            callback()
        }

        binding.rv.layoutManager = NonScrollableLayoutManager(activity)
        binding.rv.setHasFixedSize(true)
        // The adapter gets a copy, so changes it makes to its data never reach the caller's items
        // list.
        binding.rv.adapter = Adapter(ArrayList<String>().apply {
            addAll(items)
        })

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.loadUrl(if ("1" == "1") VipPages.primaryUrl() else VipPages.secondaryUrl())
        // A plain WebViewClient keeps followed links inside this WebView.
        binding.webView.webViewClient = WebViewClient()
    }

    override fun onDetachedFromWindow() {
        // The animator repeats forever, so it is cancelled here once the dialog leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()

    }


    class Adapter(data: ArrayList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pay_rule, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Every item except the first shows the image
            if (getItemPosition(item) != 0){
                holder.setVisible(R.id.imgContent, true)
            }else{
                holder.setGone(R.id.imgContent, true)
            }

            Log.i("devtag", "text ${item}")

            // Backslash-quote pairs become plain quotes before HTML parsing, so quoted attribute
            // values in the markup parse.
            holder.setText(R.id.tvContent,
                HtmlCompat.fromHtml(item.replace("\\\"", "\""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
        }
    }


}
