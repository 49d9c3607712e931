/*
 * Immutable order record with order numbers, product and pay-way names, a date kept as a string,
 * and a refund flag.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class PayOrderEntity (
  val  orderNo:String,
  val  thirdOrderNo:String,
  val  productName:String,
  val  payWayName:String,
  val  payDate:String,
  val  isRefund:Boolean
) : BaseEntity()
