/*
 * Describes one configuration node by code, title, images and flags, nesting child nodes of the
 * same type to form a tree.
 */
package entity

import com.qb.camera.module.base.BaseEntity
import java.util.ArrayList

data class CameraConfigItemEntity(
    val b1: IconDescEntity,
    val children: ArrayList<CameraConfigItemEntity>,
    val code: String,
    val iconUrl: String,
    val imageUrl: String,
    val needFace: Boolean,
    val overlying: Boolean,
    val parentCode: String,
    val supportMhzp: Boolean,
    val title: String,
    val validation: String
) : BaseEntity()
