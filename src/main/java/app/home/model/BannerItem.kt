/*
 * Banner entry pairing a title with an icon resource ID.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

class BannerItem(
    val title: String, // 标题
    val iconResource: Int, // 图标资源ID
) : BaseEntity()
