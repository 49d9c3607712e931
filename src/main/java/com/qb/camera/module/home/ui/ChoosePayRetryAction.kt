/*
 * Wraps a product and pay way as a no-argument callback; invoking it calls
 * ChoosePayActivity.startPay with them.
 */
package com.qb.camera.module.home.ui

import app.home.model.PayWay
import app.home.model.ProductEntity

internal class ChoosePayRetryAction(
    private val activity: ChoosePayActivity,
    private val product: ProductEntity,
    private val payWay: PayWay
) : () -> Unit {

    override fun invoke() {
        ChoosePayActivity.startPay(activity, product, payWay)
    }
}
