/*
 * Groups access key fields, security token and expiration with a bucket, domain and path.
 */
package entity

import com.qb.camera.module.base.BaseEntity

data class OssParamEntity(
    val accessKeyId: String,
    val accessKeySecret: String,
    val bucket: String,
    val domain: String,
    val expiration: String,
    val path: String,
    val securityToken: String
) : BaseEntity()
