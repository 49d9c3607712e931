/*
 * One home section: its HomeDataV2Entity items plus sort, title and type strings.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class HomeConfigV2(
    val data: ArrayList<HomeDataV2Entity>,
    val sort: String,
    val title: String,
    val type: String
) : BaseEntity()
