/*
 * Wraps a list of HomeDataV2Entity items as the banner payload.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class HomeBannersEntity(
    val data: ArrayList<HomeDataV2Entity>,
) : BaseEntity()
