/*
 * Immutable value holding the identifiers of a span: trace id, span id, trace options and a
 * tracestate. Equality, hashing and the string form use only the first three, so two contexts that
 * differ only in tracestate compare equal and share a hash code.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public final class SpanContext {

    public static final Tracestate DEFAULT_TRACESTATE = Tracestate.builder().build();
    /**
     * Declared after DEFAULT_TRACESTATE because static fields initialise in order; placed first,
     * INVALID would capture a null tracestate.
     */
    public static final SpanContext INVALID =
            new SpanContext(TraceId.INVALID, SpanId.INVALID, TraceOptions.DEFAULT, DEFAULT_TRACESTATE);

    public final TraceId traceId;

    public final SpanId spanId;

    public final TraceOptions traceOptions;

    public final Tracestate tracestate;

    public SpanContext(
            TraceId traceId, SpanId spanId, TraceOptions traceOptions, Tracestate tracestate) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceOptions = traceOptions;
        this.tracestate = tracestate;
    }

    @Deprecated
    public static SpanContext create(
            TraceId traceId, SpanId spanId, TraceOptions traceOptions) {
        // Fills in the empty default tracestate.
        return create(traceId, spanId, traceOptions, DEFAULT_TRACESTATE);
    }

    public static SpanContext create(
            TraceId traceId, SpanId spanId, TraceOptions traceOptions, Tracestate tracestate) {
        return new SpanContext(traceId, spanId, traceOptions, tracestate);
    }

    public SpanId getSpanId() {
        return spanId;
    }

    public TraceId getTraceId() {
        return traceId;
    }

    public TraceOptions getTraceOptions() {
        return traceOptions;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Same instance short-circuits; a null or non-SpanContext argument fails the instanceof
        // check and yields false.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpanContext)) {
            return false;
        }
        SpanContext that = (SpanContext) obj;
        return this.traceId.equals(that.traceId)
                && this.spanId.equals(that.spanId)
                && this.traceOptions.equals(that.traceOptions);
    }

    public Tracestate getTracestate() {
        return tracestate;
    }

    public boolean isValid() {
        // Trace options play no part: a context is valid exactly when both ids are valid.
        return this.traceId.isValid() && this.spanId.isValid();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal contexts on equal hash
        // codes.
        return Arrays.hashCode(new Object[] {traceId, spanId, traceOptions});
    }

    @Override
    public String toString() {
        return "SpanContext{"
                + "traceId="
                + traceId
                + ", "
                + "spanId="
                + spanId
                + ", "
                + "traceOptions="
                + traceOptions
                + "}";
    }
}
