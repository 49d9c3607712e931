/*
 * Pairs two mutable ArrayLists of HomeDataV2Entity records.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class HomeQuickLinksEntity(
    val data : ArrayList<HomeDataV2Entity>,
    val data2 : ArrayList<HomeDataV2Entity>
) : BaseEntity()
