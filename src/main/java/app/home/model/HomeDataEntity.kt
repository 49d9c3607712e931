/*
 * One home item with image, titles and category code; only animator is mutable and starts false.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class HomeDataEntity(
    val behind: String,
    val categoryCode: String,
    val front: String,
    val imageUrl: String,
    val subTitle: String,
    val title: String,
    var animator: Boolean = false
) : BaseEntity()
