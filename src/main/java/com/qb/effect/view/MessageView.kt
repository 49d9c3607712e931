package com.qb.effect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A short note over the camera preview that hides itself after two seconds. */
class MessageView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val hide = Runnable { visibility = GONE }

    fun showMessage(msg: String) {
        text = msg
        visibility = VISIBLE
        // Dropping the pending hide first gives every new message its full two seconds.
        removeCallbacks(hide)
        postDelayed(hide, 2000)
    }
}
