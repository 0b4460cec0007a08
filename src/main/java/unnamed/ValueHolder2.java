/*
 * Mutable holder set up with either a value or an ApiResponse2 source, depending on the
 * constructor used. It also carries a loaded flag that starts false.
 */
package unnamed;

public class ValueHolder2<T> {
    public T value;
    public boolean loaded = false;
    public ApiResponse2 source;

    public ValueHolder2(T value) {
        this.value = value;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public ValueHolder2(ApiResponse2 source) {
        this.source = source;
    }
}
