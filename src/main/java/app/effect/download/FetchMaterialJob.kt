/*
 * Makes sure a material and the model files it requires are on disk, then reports the outcome
 * through a MaterialListener. fetch creates the model and material directories and returns at once
 * when ResourceStore says the material is ready. It stops when the network check finds no usable
 * connection. Otherwise it starts one async task per requirement that has a URL, plus one for the
 * material, all on EffectsPaths.ioDispatcher. It then awaits them together and reports either the
 * first failure or success with the save path.
 */
package app.effect.download

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.qb.camera.App
import app.effect.kv.Md5Utils
import app.effect.material.ResourceStore
import app.effect.material.getMaterialSavePath
import app.effect.material.materialDownloadName
import app.download.DownloadManager
import app.download.ProgressListener
import app.effect.net.UnzipFailedException
import app.effect.result.ResourceErrorType
import app.effect.result.ResourceResult
import app.effect.util.NetworkType
import app.effect.util.ThreadHelper
import app.effect.zip.unzip
import com.qb.effect.resource.Material
import app.ui.listener.MaterialListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import java.io.IOException

object FetchMaterialJob {
    /**
     * Throws IOException when the canonical path falls outside the model directory, for example
     * for "../x"; the requirement task's catch turns that into a DOWNLOAD_ERROR result.
     */
    private fun fileInModelDir(name: String): File {
        val base = EffectsPaths.modelDir
        val file = File(base, name)
        // The appended separator stops a sibling such as "model2" from passing the prefix test,
        // and it also rejects the directory itself.
        if (!file.canonicalPath.startsWith(base.canonicalPath + File.separator)) {
            throw IOException("Invalid model file name: $name")
        }
        return file
    }

    /**
     * As an extension on CoroutineScope, the async tasks become children of the caller's scope, so
     * cancelling that scope cancels the downloads.
     */
    suspend fun CoroutineScope.fetch(material: Material, listener: MaterialListener?) {
        if (!EffectsPaths.modelDir.exists()) {
            // mkdir creates only the last level, so config.rootDir must already exist, and config
            // must be set before the first call.
            EffectsPaths.modelDir.mkdir()
        }
        if (!EffectsPaths.materialDir.exists()) {
            EffectsPaths.materialDir.mkdir()
        }

        val savePath = getMaterialSavePath(material)

        if (ResourceStore.isReady(material)) {
            listener?.onSuccess(material, savePath.absolutePath)
            return
        }

        // Work out the current connection type; any failure counts as mobile
        val context = App.instance
        val networkType = try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                when (activeNetworkInfo.type) {
                    1 -> NetworkType.WIFI
                    0 -> {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        when (telephonyManager.networkType) {
                            20 -> NetworkType.MOBILE_5G
                            13 -> NetworkType.MOBILE_4G
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> NetworkType.MOBILE_3G
                            else -> NetworkType.MOBILE
                        }
                    }
                    else -> NetworkType.MOBILE
                }
            } else {
                NetworkType.NONE
            }
        } catch (e: Throwable) {
            NetworkType.MOBILE
        }
        // When the chosen type reports itself unavailable, nothing is downloaded and the listener
        // gets NETWORK_NOT_AVAILABLE.
        if (!networkType.isAvailable) {
            listener?.onFailed(material, IllegalStateException("Network is not available"), ResourceErrorType.NETWORK_NOT_AVAILABLE)
            return
        }

        // Holds one deferred per started download so that they run concurrently on the
        // three-thread dispatcher and are awaited together.
        val jobs = mutableListOf<Deferred<ResourceResult>>()

        // Download requirements
        material.requirements.forEach { req ->
            if (TextUtils.isEmpty(req.url)) return@forEach
            val dlTask = async(EffectsPaths.ioDispatcher) {
                Log.i("EffectsARPlatform", "start download model ${req.name}")
                try {
                    val localFile = fileInModelDir(req.name)
                    // An existing file whose MD5 matches req.md5 skips the network; a mismatching
                    // file is deleted so the download writes a fresh copy.
                    if (localFile.exists()) {
                        if (Md5Utils.md5(localFile) == req.md5) {
                            return@async ResourceResult()
                        }
                        localFile.delete()
                    }
                    // Requirement downloads pass no progress listener, so only the material
                    // reports progress.
                    val dlResult = DownloadManager.download(req.url, localFile, null)
                    if (req.name.endsWith(".zip")) {
                        val unzipTarget = fileInModelDir(req.name.replace(".zip", ""))
                        val zipFile = dlResult.file
                        if (zipFile == null) {
                            return@async ResourceResult(
                                success = false,
                                error = dlResult.e,
                                errorType = ResourceErrorType.DOWNLOAD_ERROR
                            )
                        }
                        // Extracts into unzipTarget's parent directory, which is the model
                        // directory for a plain name; unzipTarget itself only supplies the error
                        // name. A null or empty file list counts as failure and leaves the zip in
                        // place.
                        val listFiles = unzip(zipFile, unzipTarget.parentFile)
                        if (listFiles == null || listFiles.isEmpty()) {
                            return@async ResourceResult(
                                success = false,
                                error = UnzipFailedException("unzip ${unzipTarget.name} failed"),
                                errorType = ResourceErrorType.UNZIP_ERROR
                            )
                        }
                        zipFile.delete()
                    } else {
                        if (dlResult.file == null) {
                            return@async ResourceResult(
                                success = false,
                                error = dlResult.e,
                                errorType = ResourceErrorType.DOWNLOAD_ERROR
                            )
                        }
                    }
                    ResourceResult()
                } catch (e: IOException) {
                    e.printStackTrace()
                    ResourceResult(success = false, error = e, errorType = ResourceErrorType.DOWNLOAD_ERROR)
                }
            }
            jobs.add(dlTask)
        }

        // Download material
        val materialTask = async(EffectsPaths.ioDispatcher) {
            Log.i("EffectsARPlatform", "start download material ${material.fileName}")
            try {
                // Unlike the requirements, an existing material is trusted without a checksum.
                if (savePath.exists()) {
                    return@async ResourceResult()
                }
                val dlResult = DownloadManager.download(
                    material.url,
                    materialDownloadName(material),
                    object : ProgressListener {
                        override fun onProgress(progress: Int) {
                            // Progress is stored on the material before onProgress reads it, and
                            // the listener call goes through ThreadHelper instead of running on
                            // the download thread.
                            ThreadHelper.postDelayed(0L) {
                                material.progress = progress
                                listener?.onProgress(material)
                            }
                        }
                    }
                )
                if (dlResult.file != null) {
                    var savePathForUnzip = savePath
                    // Only a file ending in .zip is extracted; any other downloaded file counts as
                    // success as it is.
                    if (dlResult.file.toString().endsWith(".zip")) {
                        // Model resources are extracted into savePath's parent directory rather
                        // than into savePath.
                        if (material.extra.is_model_resource) {
                            savePathForUnzip = savePathForUnzip.parentFile
                        }
                        val listFiles = unzip(dlResult.file!!, savePathForUnzip)
                        if (listFiles == null || listFiles.isEmpty()) {
                            return@async ResourceResult(
                                success = false,
                                error = UnzipFailedException("unzip ${material.fileName} failed"),
                                errorType = ResourceErrorType.UNZIP_ERROR
                            )
                        }
                        dlResult.file!!.delete()
                    }
                    ResourceResult()
                } else {
                    ResourceResult(
                        success = false,
                        error = dlResult.e,
                        errorType = ResourceErrorType.DOWNLOAD_ERROR
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ResourceResult(success = false, error = e, errorType = ResourceErrorType.DOWNLOAD_ERROR)
            }
        }
        jobs.add(materialTask)

        // Await all jobs
        val results = jobs.awaitAll()
        // Results keep launch order, with the requirements first and the material last, so the
        // earliest failing requirement is the one reported.
        val failed = results.firstOrNull { !it.success }
        if (failed != null && listener != null) {
            // Fallbacks ensure that onFailed never receives a null error or error type.
            listener.onFailed(material, failed.error ?: IllegalArgumentException("this should not be the case"), failed.errorType ?: ResourceErrorType.DOWNLOAD_ERROR)
            return
        }

        // Completion is reported even when every file was already present and no progress was
        // posted.
        material.progress = 100
        listener?.onProgress(material)
        listener?.onSuccess(material, savePath.absolutePath)
    }
}
