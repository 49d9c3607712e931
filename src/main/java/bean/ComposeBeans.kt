package bean

// The compose screen's names for entities the server's answers fill.
typealias ComposeResult = entity.EditPictureResultEntity
/**
 * ComposeResult is the same type as app.camera's EditResultEntity.
 */
typealias ComposeTemplate = app.camera.entity.TemplateEntity
typealias PersonItem = app.camera.entity.TemplateCategoryEntity
