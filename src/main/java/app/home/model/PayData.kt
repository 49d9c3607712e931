/*
 * Holds whether payment is needed, the pay-way code and id, and an untyped payload.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class PayData(
  val needPay:Boolean,
    val payWayCode: String,
    val payWayId: String,
    val payData: Any
) : BaseEntity()
