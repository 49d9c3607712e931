/*
 * Provides one lazily created thread pool for background work, with threads built by the nested
 * factory.
 */
package app.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class IoExecutors {
    public static ThreadPoolExecutor ioExecutor;

    public static ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            // Zero core threads, an Integer.MAX_VALUE cap and a SynchronousQueue mean each task
            // takes an idle thread or starts a new one; idle threads end after 60 seconds.
            ioExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new IoThreadFactory());
        }
        return ioExecutor;
    }

    public static final class IoThreadFactory implements ThreadFactory {
        public final String namePrefix;
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public IoThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            // Threads join the security manager's group when one is installed, otherwise the group
            // of the thread that builds the factory.
            this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = "fc-io-pool-thread-";
        }

        @Override
        public final Thread newThread(Runnable r) {
            // Names run fc-io-pool-thread-1, -2 and so on; a stack size of 0 leaves the choice to
            // the VM.
            Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // A new thread inherits daemon status and priority from its creator, so both are reset
            // to non-daemon and normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
