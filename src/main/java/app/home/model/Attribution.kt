/*
 * Pairs an attribution key with its value as a BaseEntity.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class Attribution(
    /**
     * 归因key
     */
    val attributionKey: String,

    /**
     * 归因值
     */
    val attributionValue: String
) : BaseEntity()
