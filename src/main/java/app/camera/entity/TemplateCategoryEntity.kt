/*
 * Holds one template category: its id, name, type and the list of templates in it.
 */
package app.camera.entity

import com.qb.camera.module.base.BaseEntity

data class TemplateCategoryEntity(
    val templateCategoryId:String,
    val name:String,
    val templateCategoryType:String,
    val templateList: ArrayList<TemplateEntity>
):BaseEntity()
