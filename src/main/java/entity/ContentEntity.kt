/*
 * Holds one content entry's name, title and image URL.
 */
package entity

import com.qb.camera.module.base.BaseEntity

data class ContentEntity(val name: String, val title: String, val imageUrl: String) : BaseEntity()
