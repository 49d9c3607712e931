/*
 * Pairs a description text with an icon URL.
 */
package entity

import com.qb.camera.module.base.BaseEntity

data class IconDescEntity(val desc: String, val iconUrl: String) : BaseEntity()
