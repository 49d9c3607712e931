/*
 * Pairs one root configuration item tree with a version string.
 */
package entity

import com.qb.camera.module.base.BaseEntity

data class CameraConfigEntity(
    val config: CameraConfigItemEntity,
    val version: String
) : BaseEntity()
