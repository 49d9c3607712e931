package compress

/** Outcome of compressing one picture: the source path and the compressed file's path. */
interface CompressListener {
    fun onStart()
    /**
     * compressedPath is nullable even on success, so check it before using the file.
     */
    fun onSuccess(sourcePath: String, compressedPath: String?)
    fun onError(sourcePath: String)
}
