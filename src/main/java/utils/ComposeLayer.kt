package utils

import android.graphics.Bitmap
import android.graphics.PointF

/** One placed figure as it is drawn into the saved picture. */
class ComposeLayer(val image: Bitmap, val point: PointF, val rotate: Float, val mirror: Boolean, val w: Int, val h: Int)
