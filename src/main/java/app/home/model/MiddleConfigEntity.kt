/*
 * Groups an AppInfo and a ProductAttribute into one immutable record.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class MiddleConfigEntity(
    val app: AppInfo,
    val attribute: ProductAttribute
) : BaseEntity()
