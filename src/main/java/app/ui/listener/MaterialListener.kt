/*
 * Callbacks for one material's download: progress, success with its saved path, or failure with
 * the exception and its kind.
 */
package app.ui.listener

import app.effect.result.ResourceErrorType
import com.qb.effect.resource.Material

/** Hears how a material's download goes. */
interface MaterialListener {
    fun onProgress(material: Material)
    fun onSuccess(material: Material, path: String)
    fun onFailed(material: Material, e: Exception, type: ResourceErrorType)
}
