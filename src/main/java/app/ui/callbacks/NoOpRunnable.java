/*
 * Shared Runnable for callers that must supply a task but have no work.
 */
package app.ui.callbacks;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}
