/*
 * An open RecyclerView subclass placed in RecyclerView's own package, adding no behaviour.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet

open class ChildRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
}
