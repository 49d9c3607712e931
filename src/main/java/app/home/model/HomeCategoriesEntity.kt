/*
 * Wraps a list of HomeDataV2Entity items as the category payload.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class HomeCategoriesEntity(
    val data: ArrayList<HomeDataV2Entity>,
) : BaseEntity()
