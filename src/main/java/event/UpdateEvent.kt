package event

/** Posted by the upgrade download: TYPE_PROGRESS carries progress, TYPE_RESULT the percentage shown. */
class UpdateEvent(val type: Int) {
    /**
     * Both start at 0, and only the one matching type carries meaning.
     */
    var progress = 0
    var result = 0

    companion object {
        const val TYPE_PROGRESS = 1
        const val TYPE_RESULT = 2
    }
}
