/*
 * Wraps a product list together with a device attribution flag.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class RepoProductEntity(
    val deviceAttribution: Boolean,
    val list: ArrayList<ProductEntity>
) : BaseEntity()
