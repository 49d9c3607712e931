/*
 * A FrameLayout that shows at most one of three status views at a time. It creates each view
 * lazily on first request and keeps it for reuse. The layout ids read once from XML decide what
 * each status inflates, and viewStatus records the last requested state. showContent hides the
 * whole overlay but keeps its children, so a later show reuses them.
 */
package com.qb.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yimo.qbxja.R

/**
 * Status overlay of a screen: loading, empty or error state, each from the layout the
 * matching attribute names (a plain progress bar or text when none is given); showContent hides it.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Indexed by STATUS_LOADING, STATUS_EMPTY and STATUS_ERROR (0..2); an entry of 0 means no
     * layout attribute was given.
     */
    private val layouts = IntArray(3)

    /**
     * Cache of created status views at the same indices, null until first shown; STATUS_CONTENT
     * (3) lies outside both arrays and is only used by showContent.
     */
    private val views = arrayOfNulls<View>(3)

    var viewStatus = STATUS_CONTENT
        private set

    init {
        // The attributes are read once at construction, and recycle follows so the TypedArray goes
        // back to its pool.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0)
        layouts[STATUS_LOADING] = a.getResourceId(R.styleable.MultipleStatusView_loadingView, 0)
        layouts[STATUS_EMPTY] = a.getResourceId(R.styleable.MultipleStatusView_emptyView, 0)
        layouts[STATUS_ERROR] = a.getResourceId(R.styleable.MultipleStatusView_errorView, 0)
        a.recycle()
    }

    fun showLoading() = show(STATUS_LOADING)

    fun showEmpty() = show(STATUS_EMPTY)

    fun showError() = show(STATUS_ERROR)

    fun showContent() {
        viewStatus = STATUS_CONTENT
        // The children are hidden as well as the overlay, so the content underneath shows and the
        // next show starts from one visible child.
        views.forEach { it?.visibility = View.GONE }
        visibility = View.GONE
    }

    private fun show(status: Int) {
        viewStatus = status
        // The first call for a status creates its view and adds it centred at wrap size; later
        // calls reuse the cached view, so each status inflates at most once.
        val view = views[status] ?: createView(status).also {
            views[status] = it
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // Example: showError after showLoading turns the progress view GONE and the error view
        // VISIBLE; slots never created stay null and are skipped.
        views.forEach { it?.visibility = if (it === view) View.VISIBLE else View.GONE }
        visibility = View.VISIBLE
    }

    private fun createView(status: Int): View = when {
        // Inflated with attachToRoot false because show adds the view itself with centred layout
        // params.
        layouts[status] != 0 -> LayoutInflater.from(context).inflate(layouts[status], this, false)
        status == STATUS_LOADING -> ProgressBar(context)
        else -> TextView(context).apply {
            setText(
                when (status) {
                    STATUS_EMPTY -> R.string.picture_empty_text
                    else -> R.string.picture_error_text
                }
            )
        }
    }

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_EMPTY = 1
        const val STATUS_ERROR = 2
        const val STATUS_CONTENT = 3
    }
}
