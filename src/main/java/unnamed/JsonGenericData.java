/*
 * A GenericData map that renders through an optional BaseFormat: toJsonString uses formatPretty
 * and toString uses format. Both fall back to GenericData's own toString when no serializer is
 * set. clone and set narrow their return types so calls can be chained.
 */
package unnamed;

import com.google.api.client.util.GenericData;

import java.io.IOException;

public class JsonGenericData extends GenericData implements Cloneable {

    public BaseFormat serializer;

    @Override
    public JsonGenericData clone() {
        return (JsonGenericData) super.clone();
    }

    public final BaseFormat getSerializer() {
        return this.serializer;
    }

    @Override
    public JsonGenericData set(String str, Object obj) {
        return (JsonGenericData) super.set(str, obj);
    }

    public final void setSerializer(BaseFormat serializer) {
        this.serializer = serializer;
    }

    public String toJsonString() throws IOException {
        BaseFormat serializer = this.serializer;
        return serializer != null ? serializer.formatPretty(this) : super.toString();
    }

    @Override
    public String toString() {
        try {
            if (this.serializer != null) {
                return this.serializer.format(this);
            }
            return super.toString();
        } catch (IOException e) {
            // toString cannot throw a checked exception, so an IOException from the serializer is
            // handed to ExceptionWrapper.propagate.
            throw ExceptionWrapper.propagate(e);
        }
    }
}
