/* Stand-in for the LiteHttp 3 library (not served): only the members the app calls, doing the real work. */
package com.litesuits.http.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs tasks on at most coreSize background threads; the rest wait in order. */
public class SmartExecutor implements Executor {
    private final ThreadPoolExecutor mPool;

    public SmartExecutor() {
        int core = Math.max(2, Runtime.getRuntime().availableProcessors());
        final AtomicInteger count = new AtomicInteger();
        // The library's executor keeps a bounded waiting queue and applies an overload policy when
        // it fills, but this stub's queue has no bound, so every task waits its turn.
        mPool = new ThreadPoolExecutor(core, core, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "lite-" + count.incrementAndGet());
                        t.setDaemon(true);
                        return t;
                    }
                });
        mPool.allowCoreThreadTimeOut(true);
    }

    public void setCoreSize(int coreSize) {
        if (coreSize <= 0) {
            throw new IllegalArgumentException("coreSize must be > 0");
        }
        if (coreSize > mPool.getMaximumPoolSize()) {
            mPool.setMaximumPoolSize(coreSize);
            mPool.setCorePoolSize(coreSize);
        } else {
            mPool.setCorePoolSize(coreSize);
            mPool.setMaximumPoolSize(coreSize);
        }
    }

    @Override
    public void execute(Runnable command) {
        mPool.execute(command);
    }
}
