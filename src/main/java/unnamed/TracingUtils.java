/*
 * Runs code with an OpenCensus span attached to the current context. openSpanScope attaches at
 * construction and detaches on close, while wrapRunnable and wrapCallable attach only while the
 * wrapped task runs. All three can end the span afterwards. Failures inside a wrapper are recorded
 * on the span as an error status through setErrorStatus, then rethrown.
 */
package unnamed;

import io.opencensus.trace.Span;
import io.opencensus.trace.Status;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;

/**
 * Utilities for tracing with OpenCensus.
 */
public final class TracingUtils {

    /** Returns the span of the current context. */
    @Nullable
    public static Span currentSpan() {
        return TraceContext.getValue(TraceContext.currentContext());
    }

    /** Sets a status on the {@link Span} described by the throwable's message or class name. */
    public static void recordException(Span span, Throwable throwable) {
        setErrorStatus(span, throwable);
    }

    public static void setErrorStatus(Span span, Throwable throwable) {
        // The description is the throwable's message, or its simple class name when the message is
        // null; for example, new IllegalStateException() gives "IllegalStateException".
        Status status =
                Status.f.withDescription(
                        throwable.getMessage() == null
                                ? throwable.getClass().getSimpleName()
                                : throwable.getMessage());
        span.setStatus(status);
    }

    /** Attaches the {@link Span} to the current context until the returned scope is closed. */
    public static SpanScope openSpanScope(Span span, boolean shouldEndSpanOnScopeClose) {
        // The span is attached as soon as the scope is created, not when it is first used.
        return new SpanScopeImpl(span, shouldEndSpanOnScopeClose);
    }

    /** Returns a {@link Runnable} wrapper that attaches the span with the run context. */
    public static Runnable wrapRunnable(
            Span span, boolean shouldEndSpanOnCompletion, Runnable runnable) {
        // Nothing is attached until run is called, so the wrapper can be created on one thread and
        // run on another.
        return new TracedRunnable(span, runnable, shouldEndSpanOnCompletion);
    }

    /** Returns a {@link Callable} wrapper that attaches the span with the run context. */
    public static <C> Callable<C> wrapCallable(
            Span span, boolean shouldEndSpanOnCompletion, Callable<C> callable) {
        return new TracedCallable<>(span, callable, shouldEndSpanOnCompletion);
    }

    public static final class SpanScopeImpl implements SpanScope {
        public final Span span;
        public final boolean endSpan;
        public final TracingScope scope;

        public SpanScopeImpl(Span span, boolean endSpan) {
            this.span = span;
            this.endSpan = endSpan;

            // Attaching returns the value close needs to restore the previous context.
            scope = TraceContext.withValue(TraceContext.currentContext(), span).attach();
        }

        @Override
        public void close() {
            // detach receives the value returned by attach, restoring the context that was current
            // before the scope opened.
            TraceContext.currentContext().detach(scope);
            // Ends the span only when requested, after it has been detached.
            if (endSpan) {
                span.end();
            }
        }
    }

    public static final class TracedRunnable implements Runnable {
        public final Span span;
        public final Runnable runnable;
        public final boolean endSpan;

        public TracedRunnable(Span span, Runnable runnable, boolean endSpan) {
            this.span = span;
            this.runnable = runnable;
            this.endSpan = endSpan;
        }

        @Override
        public void run() {
            TracingScope scope = TraceContext.withValue(TraceContext.currentContext(), span).attach();
            try {
                runnable.run();
            } catch (Throwable t) {
                recordException(span, t);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                if (t instanceof Error) {
                    throw (Error) t;
                }
                throw new RuntimeException("unexpected", t);
            } finally {
                // Runs on success and failure alike: the context is restored first, then the span
                // is ended if requested.
                TraceContext.currentContext().detach(scope);
                if (endSpan) {
                    span.end();
                }
            }
        }
    }

    public static final class TracedCallable<V> implements Callable<V> {
        public final Span span;
        public final Callable<V> callable;
        public final boolean endSpan;

        public TracedCallable(Span span, Callable<V> callable, boolean endSpan) {
            this.span = span;
            this.callable = callable;
            this.endSpan = endSpan;
        }

        @Override
        public V call() throws Exception {
            TracingScope scope = TraceContext.withValue(TraceContext.currentContext(), span).attach();
            try {
                return callable.call();
            } catch (Exception e) {
                // Exceptions pass through unchanged after being recorded, as call's throws clause
                // allows.
                recordException(span, e);
                throw e;
            } catch (Throwable t) {
                // Throwables reaching here are not Exceptions; Errors are rethrown and the rest
                // are wrapped.
                recordException(span, t);
                if (t instanceof Error) {
                    throw (Error) t;
                }
                throw new RuntimeException("unexpected", t);
            } finally {
                // Same cleanup order as TracedRunnable: detach first, then end the span if
                // requested.
                TraceContext.currentContext().detach(scope);
                if (endSpan) {
                    span.end();
                }
            }
        }
    }
}
