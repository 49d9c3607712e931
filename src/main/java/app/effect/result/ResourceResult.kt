package app.effect.result

/**
 * The kind of failure that ResourceResult.errorType and MaterialListener.onFailed report.
 */
enum class ResourceErrorType { NETWORK_NOT_AVAILABLE, DOWNLOAD_ERROR, UNZIP_ERROR }

/** The outcome of one download: success, or the error and its kind. */
class ResourceResult(
    val success: Boolean = true,
    val error: Exception? = null,
    val errorType: ResourceErrorType? = null
)
