package app.ui.callbacks;

/**
 * Shared no-op runnable, for callers that need a Runnable with no effect.
 */
public final class HomeFragmentTask implements Runnable {
    public static final HomeFragmentTask INSTANCE = new HomeFragmentTask();

    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}
