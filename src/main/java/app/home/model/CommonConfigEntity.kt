/*
 * Groups two lists of home configuration entries with upload size, device layering and version,
 * all kept as strings.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity
import java.util.ArrayList

data class CommonConfigEntity(
    val homeConfig: ArrayList<HomeConfig>,
    val homeConfigV2: ArrayList<HomeConfigV2>,
    val imageMaxUploadSize: String,
    val deviceLayeredType: String,
    val version: String
) : BaseEntity()
