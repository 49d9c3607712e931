/*
 * Reports an unsubscribe outcome as a success flag plus two message texts.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class UnsubscribeEntity(
    val isSuccess: Boolean,
    val message: String,
    val subMessage: String,
) : BaseEntity()
