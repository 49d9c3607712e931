/*
 * Carries a Product together with a pay-way id for an order request.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class OrderReqEntity(
    val product: Product,
    var payWayId:String?
) : BaseEntity()
