package app.threading;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Manages worker threads and dispatches background work off the main thread: Runnable tasks go
 * to a shared thread pool or to the "SDK_SUB" handler thread.
 */
public final class AsyncExecutors {

    /**
     * Core size 0 with an unbounded queue means the pool never grows past one thread: extra
     * threads start only when the queue rejects, which never happens. Idle threads die after 10
     * seconds.
     */
    public static final ThreadPoolExecutor THREAD_POOL =
            new ThreadPoolExecutor(
                    0,
                    3,
                    10,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>()
            );

    public static HandlerThread handlerThread;
    public static volatile Handler handler;

    /**
     * Post task for execution on SDK sub-thread (Handler); the thread is created on first use
     */
    public static void postOnSubThread(Runnable runnable) {
        // Double-checked locking; handler is volatile so another thread never sees a Handler bound
        // to a half-built looper.
        if (handler == null) {
            synchronized (AsyncExecutors.class) {
                if (handler == null) {
                    handlerThread = new HandlerThread("SDK_SUB");   // Create background worker thread
                    handlerThread.start();  // Start thread
                    handler = new Handler(handlerThread.getLooper());   // Bind Handler
                }
            }
        }
        // Tasks run one at a time on the single SDK_SUB thread, in posting order.
        handler.post(runnable); // Post task for execution
    }

    /**
     * Create a new serial executor. Guarantee: Tasks submitted to this executor are executed in submission order, no parallel
     * execution (each task is handed to the thread pool only after the previous one finished)
     */
    public static Executor newSerialExecutor() {
        return new SerialExecutor();
    }

    // Serial executor implementation class
    // Logic:
    // 1. Cache task queue
    // 2. Track active task
    // 3. After each task completes, automatically fetch next from queue
    public static final class SerialExecutor implements Executor {
        // Task queue (cache waiting tasks)
        public final LinkedList<Runnable> tasks = new LinkedList<>();
        // Currently executing task
        public Runnable active;
        // Schedule next task
        public final synchronized void scheduleNext() {
            // Clears active to null when the queue is empty, so the next execute call restarts the
            // chain.
            active = tasks.poll();// Fetch from queue head
            if (active != null) {
                THREAD_POOL.execute(active);// Delegate to thread pool for execution
            }
        }
        // Submit task
        // Logic:
        // 1. Wrap new Runnable
        // 2. After execution, automatically call scheduleNext to continue next
        // 3. First execution: fetch automatically from queue head
        @Override
        public final synchronized void execute(final Runnable command) {
            // Post task to queue
            tasks.offer(new Runnable() {
                @Override
                public final void run() {
                    try {
                        command.run();// Execute actual task
                    } finally {
                        // Runs in finally so a task that throws still releases the next one;
                        // without it the queue would stall for good with active left non-null.
                        scheduleNext(); // After completion, schedule next
                    }
                }
            });
            // If not running, start first one
            if (active == null) {
                // Only starts the chain when idle; otherwise the running task's finally picks this
                // one up, keeping one task in flight.
                scheduleNext();
            }
        }
    }
}
