/*
 * Bundles one sellable product's prices, tag, attributions and payment ways; prices stay strings,
 * and only the subscription fields can change.
 */
package app.home.model

import app.pay.channel.PeriodOrderIntroduce
import com.qb.camera.module.base.BaseEntity

/**
 * isSubscribe and periodOrderIntroduce are var, so they can be reassigned after construction, and
 * equals and copy still include them.
 */
data class ProductEntity(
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
    var isSubscribe: Boolean,
    var periodOrderIntroduce: PeriodOrderIntroduce //订阅介绍
) : BaseEntity()
