/*
 * Maps each message class to a Schema and routes per-message operations through it. isInitialized,
 * makeImmutable, mergeFrom and writeTo look up the schema by the message's runtime class via
 * schemaForMessage. A missing schema is built with the ManifestSchemaFactory on first use and
 * cached in a concurrent map shared by all users of the registry instance. getDefault returns the
 * shared DEFAULT instance.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageSchema;
import com.google.protobuf.Reader;
import com.google.protobuf.Schema;
import com.google.protobuf.Writer;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@CheckReturnValue
public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();

    /**
     * A cache of schemas, keyed by message class.
     */
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap<Class<?>, Schema<?>>();

    /**
     * The factory used to create message schemas.
     */
    public final SchemaFactory schemaFactory;

    public static SchemaRegistry getDefault() {
        return DEFAULT;
    }

    /**
     * Adds y() of each cached MessageSchema; schemas of other types add nothing, and an empty
     * cache gives 0.
     */
    public int estimatedSize() {
        int ret = 0;
        for (Schema<?> schema : schemaCache.values()) {
            if (schema instanceof MessageSchema) {
                ret += ((MessageSchema<?>) schema).y();
            }
        }
        return ret;
    }

    public SchemaRegistry() {
        schemaFactory = new ManifestSchemaFactory();
    }

    public <T> boolean isInitialized(T message) {
        return schemaForMessage(message).isInitialized(message);
    }

    public <T> void makeImmutable(T message) {
        schemaForMessage(message).makeImmutable(message);
    }

    public <T> void mergeFrom(T message, Reader reader) throws IOException {
        // Without an explicit extension registry, the one returned by ExtensionRegistryLite.d() is
        // used.
        mergeFrom(message, reader, ExtensionRegistryLite.d());
    }

    public <T> void mergeFrom(T message, Reader reader, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        schemaForMessage(message).mergeFrom(message, reader, extensionRegistry);
    }

    /**
     * Keeps any existing entry: returns the schema already stored for messageType, or null when
     * this schema was stored.
     */
    public Schema<?> registerIfAbsent(Class<?> messageType, Schema<?> schema) {
        Internal.checkNotNull(messageType, "messageType");
        Internal.checkNotNull(schema, "schema");
        return schemaCache.putIfAbsent(messageType, schema);
    }

    @CanIgnoreReturnValue
    public Schema<?> register(Class<?> messageType, Schema<?> schema) {
        Internal.checkNotNull(messageType, "messageType");
        Internal.checkNotNull(schema, "schema");
        return schemaCache.put(messageType, schema);
    }

    public <T> Schema<T> schemaFor(Class<T> messageType) {
        Internal.checkNotNull(messageType, "messageType");
        Schema<T> schema = (Schema<T>) schemaCache.get(messageType);
        // Two threads can both miss here and both create a schema. putIfAbsent keeps whichever was
        // stored first, and the other caller returns that one, so racing callers agree on one
        // instance.
        if (schema == null) {
            schema = schemaFactory.createSchema(messageType);
            Schema<?> previous = registerIfAbsent(messageType, (Schema<?>) schema);
            if (previous != null) {
                return (Schema<T>) previous;
            }
        }
        return schema;
    }

    public <T> Schema<T> schemaForMessage(T message) {
        // Looks up by getClass, so a subclass instance uses its own class's schema, and a null
        // message throws NullPointerException.
        return (Schema<T>) schemaFor(message.getClass());
    }

    public <T> void writeTo(T message, Writer writer) throws IOException {
        schemaForMessage(message).writeTo(message, writer);
    }
}
