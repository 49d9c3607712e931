/*
 * Result of a picture edit: an image URL plus an error code.
 */
package entity

import com.qb.camera.module.base.BaseEntity

data class EditPictureResultEntity(
    val imageUrl: String,
    val errorCode: String
) : BaseEntity()
