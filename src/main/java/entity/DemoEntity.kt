package entity

import com.qb.camera.module.base.BaseEntity
import java.util.ArrayList

/**
 * Here Function resolves to entity.Function, not kotlin.Function, within this package.
 */
data class DemoEntity(
    val categoryCode: String,
    val functions: ArrayList<Function>,
    val imageUrl: String
) : BaseEntity()
