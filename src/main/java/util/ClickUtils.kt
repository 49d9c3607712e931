package util

/** When the last debounced click happened (ms). */
object ClickUtils {
    @JvmField
    var lastClickTime = 0L
}
