/*
 * Holds a single integer group value for the user.
 */
package app.home.model

import com.qb.camera.module.base.BaseEntity

data class UserGroup(
    val group1: Int
) : BaseEntity()
