/*
 * Describes one payment way that is offered for a product.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

/**
 * sort is a String, so comparing it directly orders by text, not number.
 */
data class PayWay(
    val id: String,
    val name: String,
    val payWay: String,
    val sort: String,
    val productId: String
) : BaseEntity()
