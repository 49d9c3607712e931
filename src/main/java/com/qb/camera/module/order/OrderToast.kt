package com.qb.camera.module.order

import android.content.Context
import android.widget.Toast

/** Shows this text as a short toast; nothing when the screen is gone. */
fun String.toast(context: Context?) {
    // A null context makes this a silent no-op rather than a crash.
    context?.let { Toast.makeText(it, this, Toast.LENGTH_SHORT).show() }
}
