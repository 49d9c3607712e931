/*
 * Immutable template record that also serves as a multi-item list entity, choosing its view type
 * from debug.
 */
package app.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qb.camera.module.base.BaseEntity

data class PageTemplateEntity(
    val id: String,
    val title: String,
    val image: String, val debug: String = "",
) : BaseEntity(),MultiItemEntity {
    /**
     * Computed on each read: 1 only when debug equals "debug" exactly (case-sensitive), otherwise
     * 2.
     */
    override val itemType: Int get() {
        return if ("debug" == debug) {
            1
        } else {
            2
        }

    }
}
