/*
 * Holds one template's id, title, image fields and portrait alignment value.
 */
package app.camera.entity

import com.qb.camera.module.base.BaseEntity

data class TemplateEntity(
    val id:String,
    val title:String,
    val image:String,
    val frontImage:String,
    val backImage:String,
    val portraitAlign:String
):BaseEntity()
