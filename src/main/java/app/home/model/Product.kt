/*
 * Names a product SKU together with an integer quantity.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class Product(
    val productId: String,
    val quantity: Int,
    val skuId: String
): BaseEntity()
