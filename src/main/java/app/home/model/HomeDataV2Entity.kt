/*
 * Immutable record holding a title, image reference, numeric image id, several string identifiers
 * and a hot-tag flag.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class HomeDataV2Entity(
    val title : String,
    val image : String,
    val imageId : Int,
    val categoryId : String,
    val templateId : String,
    val templateCategoryId : String,
    val templateCategoryType : String,
    val code : String,
    val hotTag : Boolean
) : BaseEntity()
