/*
 * Waits for every deferred in an array and hands their results to one cancellable continuation.
 * Each AwaitNode is registered as a completion handler. A normal completion lowers a shared atomic
 * counter, and the node that drops it to zero collects all results in array order and resumes. A
 * completion with a cause instead resumes the continuation with that exception, and through
 * DisposeHandlersOnCancel it disposes every node's handle.
 */
package app.coroutine

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class AwaitAll<T>(val deferreds: Array<out Deferred<T>>) {

    /**
     * Changed only through the updater below, which needs this field to be a volatile Int with
     * exactly this name.
     */
    @Volatile
    private var notCompletedCount: Int = deferreds.size

    companion object {
        private val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAll<*>> =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAll::class.java, "notCompletedCount")
    }

    inner class AwaitNode(val continuation: CancellableContinuation<List<T>>) : CancelHandler() {
        lateinit var handle: DisposableHandle

        @Volatile
        private var _disposer: DisposeHandlersOnCancel? = null

        fun setDisposer(value: DisposeHandlersOnCancel?) {
            _disposer = value
        }

        override fun onCancel(cause: Throwable?) {
            if (cause != null) {
                val token = continuation.tryResumeWithException(cause)
                if (token != null) {
                    continuation.completeResume()
                    _disposer?.disposeAll()
                }
            } else if (notCompletedCountUpdater.decrementAndGet(this@AwaitAll) == 0) {
                // Last deferred finished: resume with all results in order
                val list = ArrayList<T>(deferreds.size)
                for (deferred in deferreds) {
                    list.add(deferred.getCompleted())
                }
                continuation.resumeWith(Result.success(list))
            }
        }

        override fun invoke(cause: Throwable?) {
            onCancel(cause)
        }
    }

    inner class DisposeHandlersOnCancel(val nodes: Array<AwaitNode>) : CancellationHandler() {
        override fun handleCancel(cause: Throwable?) {
            disposeAll()
        }

        /**
         * Every node's lateinit handle must be assigned before this runs, because an unset one
         * throws.
         */
        fun disposeAll() {
            nodes.forEach {
                it.handle.dispose()
            }
        }

        override fun toString(): String = "DisposeHandlersOnCancel[$nodes]"

        override fun invoke(cause: Throwable?) {
            handleCancel(cause)
        }

    }
}
