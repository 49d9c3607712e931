package entity

import com.qb.camera.module.base.BaseEntity

/**
 * One function of a demo category: its code and its picture.
 */
data class FunctionEntity(val code: String, val imageUrl: String) : BaseEntity()
