package com.qb.effect.resource

/** An online material (a filter or sticker package) and the model files it needs first. */
class Material(
    val fileName: String,
    val url: String,
    val requirements: List<Requirement> = emptyList(),
    val extra: Extra = Extra()
) {
    /**
     * Starts at 0 for every new material.
     */
    var progress = 0

    /**
     * md5 is nullable, so a requirement may have no checksum.
     */
    class Requirement(val name: String, val url: String, val md5: String?)

    class Extra(val is_model_resource: Boolean = false)
}
