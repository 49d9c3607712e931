/*
 * Polls the OnePassManager state every 50 ms on whatever thread runs it, until the state is ready
 * or timeoutMillis has passed since run began. It then hands the readiness to complete, which
 * notifies the listener only when ready and marks the waiter finished. The cancelled flag is
 * checked before starting and on each poll, and both flags are volatile so other threads see their
 * changes.
 */
package com.geetest.onepassv2.task;

import com.geetest.onepassv2.bean.ProcessBean;
import com.geetest.onepassv2.core.OnePassManager;
import com.geetest.onepassv2.listener.ReadyListener;

/**
 * 异步任务超时处理
 */
public class TimeoutWaiter implements Runnable {

    private volatile boolean finished = false;
    private volatile boolean cancelled = false;
    private long startTime;
    private long timeoutMillis;
    private ProcessBean config;
    private ReadyListener listener;

    public TimeoutWaiter(ProcessBean config, long timeoutMillis, ReadyListener listener) {
        this.config = config;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Passing false, as after a timeout, only sets finished and leaves the listener uncalled.
     */
    public void complete(Boolean outdated) {
        if (outdated) {
            if (listener != null) {
                listener.onReady(config);
            }
        }

        finished = true;
    }

    @Override
    public void run() {
        if (isCancelled()) {
            return;
        }
        // The timeout counts from here, not from construction. With timeoutMillis 3000, the loop
        // ends once 3000 ms have elapsed.
        startTime = System.currentTimeMillis();
        finished = false;
        /**
         * 线程轮询，直到完成
         */
        while (!OnePassManager.getInstance().getState().isReady() && !isTimedOut()) {
            try {
                if (isCancelled()) {
                    return;
                }
                Thread.sleep(50);
            } catch (Exception ex) {
                // Restores the interrupt flag and returns without calling complete, so the
                // listener is not notified and finished stays false.
                Thread.currentThread().interrupt();
                return;
            }
        }

        // Readiness is read again here, so a state that became ready just as time ran out still
        // notifies the listener.
        complete(OnePassManager.getInstance().getState().isReady());

    }

    public boolean isCancelled() {
        return cancelled;
    }

    private boolean isTimedOut() {
        // Because the test is >=, a timeout of 0 ends the loop on its first check.
        return System.currentTimeMillis() - startTime >= timeoutMillis;
    }
}
