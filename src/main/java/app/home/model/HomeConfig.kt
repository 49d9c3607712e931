package app.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qb.camera.module.base.BaseEntity

data class HomeConfig(
    val data: ArrayList<HomeDataEntity>,
    val sort: String,
    val title: String,
    val type: String
) : BaseEntity(), MultiItemEntity {
    // Banner sections use item type 1, everything else item type 2
    override val itemType: Int get() {
        // The match is exact and case-sensitive, so "Banner" or a null-free mismatch falls through
        // to type 2.
        return if (type == "banner") 1 else 2
    }
}
