/*
 * Runs a ValueProvider on a thread pool and limits how long the caller waits for its answer.
 * provide() wraps this object in a FutureTask and submits it, and the pool thread then calls back
 * into call(), which delegates to the handler. When no executor is supplied, the task builds its
 * own pool, whose threads NamedThreadFactory names from this task's name. shutdown() stops that
 * pool.
 */
package com.telriren.android.core.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TimedTask implements ValueProvider, Callable {
    private static final String TAG = decode("", 12);
    private final ThreadPoolExecutor executor;
    private ValueProvider handler;
    private boolean waitForResult = true;
    private long timeout = 500;
    private String name = decode("", 4);

    public TimedTask() {
        this(null);
    }

    public TimedTask(ValueProvider handler) {
        this(handler, null);
    }

    public TimedTask(ValueProvider handler, ThreadPoolExecutor executor) {
        this.handler = handler;
        if (executor == null) {
            // Default pool: one core thread and one queue slot, so a first task runs at once and a
            // second waits. A third concurrent task starts an extra thread instead of being
            // rejected, because the maximum is unbounded. Extra threads exit after 10 idle
            // seconds.
            this.executor = new ThreadPoolExecutor(1,
                    Integer.MAX_VALUE, 10, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(1),
                    new NamedThreadFactory(this));
        } else {
            this.executor = executor;
        }
    }

    // Hex-decodes s and unmasks the bytes with a key derived from i.
    private static String decode(String s, int i) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (i ^ 0x77);
            byte last = (byte) (bytes[0] ^ 0x10);
            bytes[0] = last;
            for (int index = 1; index < length; index++) {
                last = (byte) (last ^ bytes[index] ^ key);
                bytes[index] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Object provide() throws Throwable {
        // Without a handler nothing is submitted and the result is null.
        if (handler != null && executor != null) {
            FutureTask future = new FutureTask(this);
            executor.execute(future);
            if (waitForResult) {
                // Waits at most timeout milliseconds (500 by default). On expiry, get throws
                // TimeoutException out of provide while the submitted task keeps running. A
                // failure in call arrives as an ExecutionException.
                return future.get(timeout, TimeUnit.MILLISECONDS);
            } else {
                // Blocks until the handler returns, with no time limit.
                return future.get();
            }
        }
        return null;
    }

    @Override
    public Object call() throws Exception {
        try {
            return handler.provide();
        } catch (Throwable e) {
            /* Callable#call may only throw an Exception, so the Throwable is wrapped */
            throw new Exception(e);
        }
    }

    /**
     * Returns this, so the reconfigured task can be used directly wherever a ValueProvider is
     * expected.
     */
    public ValueProvider setHandler(ValueProvider handler) {
        this.handler = handler;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static accessor that NamedThreadFactory uses to read the name when it creates a thread.
     */
    public static String getName(TimedTask instance) {
        return instance.name;
    }

    /**
     * Also shuts down an executor passed in by the caller; after this, provide submissions are
     * rejected by the executor.
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
