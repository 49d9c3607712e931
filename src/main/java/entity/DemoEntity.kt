package entity

import com.qb.camera.module.base.BaseEntity
import java.util.ArrayList

/**
 * A demo category: its code, its functions and its picture.
 */
data class DemoEntity(
    val categoryCode: String,
    val functions: ArrayList<FunctionEntity>,
    val imageUrl: String
) : BaseEntity()
