/*
 * View contract for screens that display a page number with its title.
 */
package app.page

import com.qb.camera.module.base.BaseView

interface PageView : BaseView {
    fun showPage(page: Int, title: String)
}
