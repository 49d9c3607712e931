/*
 * Immutable product record for the home module, with prices, sort and tag all kept as strings.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

/**
 * The val lists are ArrayLists, so their contents can still change.
 */
data class FlyerProductEntity(
    val attributionList: ArrayList<Attribution>,
    val economizePrice: String,
    val payWayList: ArrayList<PayWay>,
    val productId: String,
    val productName: String,
    val productSkuId: String,
    val productType: Int,
    val scribePrice: String,
    val sellPrice: String,
    val sort: String,
    val tag: String,
    val btnDesc: String,
    val deviceAttribution: Boolean
) : BaseEntity()
