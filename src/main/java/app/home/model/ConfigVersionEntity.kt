package app.home.model

import com.qb.camera.module.base.BaseEntity

/**
 * 配置版本信息
 */
data class ConfigVersionEntity(
    /**
     * 版本号
     */
    val version: String
) : BaseEntity()
