package app.effect.material

import app.effect.download.EffectsPaths
import com.qb.effect.resource.Material
import java.io.File

/** A material is kept unpacked in materialDir under its file name. */
fun getMaterialSavePath(material: Material) = File(EffectsPaths.materialDir, material.fileName)

/** The downloaded file, named as the server names it. */
fun materialDownloadName(material: Material) = File(EffectsPaths.materialDir, material.url.substringAfterLast('/'))

object ResourceStore {
    // Only existence is checked, so a partly unpacked material also counts as ready.
    fun isReady(material: Material) = getMaterialSavePath(material).exists()
}
