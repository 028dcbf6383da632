/*
 * Holds one shared executor whose core size equals the processor count, growing to twice that plus
 * one, with extra threads retiring after 20 idle seconds.
 */
package app.executor;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final ThreadPoolExecutor executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // A SynchronousQueue stores no tasks, so once every thread is busy a new task is rejected;
        // with 4 processors that limit is 9 running tasks.
        executor = new ThreadPoolExecutor(availableProcessors, availableProcessors * 2 + 1, 20L, TimeUnit.SECONDS, new SynchronousQueue());
    }
}
