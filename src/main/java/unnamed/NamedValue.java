/*
 * Abstract base that stores a name and returns it unchanged from toString; subclasses implement
 * the interface.
 */
package unnamed;

@Immutable3
public abstract class NamedValue implements androidx.media3.common.i.a {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
