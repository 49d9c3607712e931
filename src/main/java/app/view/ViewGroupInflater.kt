package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 按布局 ID 填充视图，不附加到当前 ViewGroup
 */
inline fun ViewGroup.inflate(@LayoutRes layoutResId: Int) =
    LayoutInflater.from(context).inflate(layoutResId, this, false)!!
