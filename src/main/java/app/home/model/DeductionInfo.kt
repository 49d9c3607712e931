/*
 * Carries the details of one upcoming deduction, all kept as display strings.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

/**
 * This is not a data class, so equals compares references, not field values.
 */
class DeductionInfo(
    val productName: String,
    val nextExecuteDay: String,
    val deductionAmount: String,
    val payWayName: String
) : BaseEntity()
