/*
 * Holds app information as a BaseEntity: a contact email, a customer service value and two boolean
 * flags.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

/**
 * APP信息
 */
data class AppInfo(
    /**
     * 邮箱
     */
    val email: String,
    /**
     * 客服
     */
    val customerService: String,

    val vipChecked: Boolean,

    val secOpen: Boolean
) : BaseEntity() {
    /**
     * Output is labelled AppEntity rather than AppInfo.
     */
    override fun toString(): String =
        "AppEntity(email=$email, customerService=$customerService, vipChecked=$vipChecked, secOpen=$secOpen)"
}
