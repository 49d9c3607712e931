/*
 * Describes a product's access settings as seven boolean flags, a Long timeout and an Int trial
 * function count.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class ProductAttribute(
    val open: Boolean,
    val timeout: Long,
    val trial: Boolean,
    val login: Boolean,
    val hidden: Boolean,
    val vip: Boolean,
    val trialFunctionCount: Int,
    val vipChecked: Boolean,
    val secOpen: Boolean
) : BaseEntity() {
    /**
     * Output is labelled AttributeEntity, not ProductAttribute, and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "AttributeEntity(open=$open, timeout=$timeout, trial=$trial, login=$login, hidden=$hidden, vip=$vip, " +
            "trialFunctionCount=$trialFunctionCount, vipChecked=$vipChecked, secOpen=$secOpen)"
}
