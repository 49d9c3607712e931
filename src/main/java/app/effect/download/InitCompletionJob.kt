package app.effect.download

object InitCompletionJob {
    suspend fun run() {
        // No work is done here.
    }
}
