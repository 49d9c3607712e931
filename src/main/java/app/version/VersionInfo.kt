package app.version

import com.qb.camera.module.base.BaseEntity

/**
 * The upgrade offer from common/appUpgradeInfo; the download service rebuilds it from what it stored.
 */
data class VersionInfo(
    val size: String?,
    val remark: String?,
    val downloadUrl: String?,
    val version: String?,
    val isForcedUpgrade: Boolean,
    val isEnabled: Boolean
) : BaseEntity()
