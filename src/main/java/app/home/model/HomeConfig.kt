package app.home.model

import adapter.ListItem
import com.qb.camera.module.base.BaseEntity

data class HomeConfig(
    val data: ArrayList<HomeDataEntity>,
    val sort: String,
    val title: String,
    val type: String
) : BaseEntity(), ListItem {
    // Banner sections use item type 1, everything else item type 2
    override fun getItemType(): Int {
        // The match is exact and case-sensitive, so "Banner" or a null-free mismatch falls through
        // to type 2.
        return if (type == "banner") 1 else 2
    }
}
