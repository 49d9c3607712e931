package entity

import com.qb.camera.module.base.BaseEntity

/**
 * Its name shadows kotlin.Function for code in this package.
 */
data class Function(val code: String, val imageUrl: String) : BaseEntity()
