package app.camera.entity

// The picture screens' names for the entities that the server's answers fill (entity package).
typealias CategoryEntity = entity.CameraConfigItemEntity
/**
 * CategoryEntity and CameraConfigItem name the same type, so values pass between them.
 */
typealias CameraConfigItem = entity.CameraConfigItemEntity
typealias IconDescEntity = entity.IconDescEntity
typealias CameraConfig = entity.CameraConfigEntity
typealias EditResultEntity = entity.EditPictureResultEntity
typealias OssUploadParams = entity.OssParamEntity
typealias ContentItem = entity.ContentEntity
