/*
 * Pairs a class with a payload of that type, both required non-null: the constructor's
 * checkNotNull calls throw NullPointerException for either, and toString prints both values.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Wrapper around an arbitrary payload object.
 */
public class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
