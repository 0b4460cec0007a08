// A plain stand-in for firebase-perf's Trace (firebase-perf is not served; no traces are sent).
package com.google.firebase.perf.metrics;

/** A named span of time, kept in memory only. */
public class Trace {
    private final String name;
    private long startNanos;
    private long stopNanos;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        stopNanos = System.nanoTime();
    }

    public long getDurationNanos() {
        return stopNanos - startNanos;
    }
}
