/*
 * Couples an order number with the PayData used to pay it.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class PayEntity(
    val orderNo: String,
    val payData: PayData
) : BaseEntity()
