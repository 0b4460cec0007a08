/*
 * Returns a fresh DefaultObject from every create() call, never a shared one.
 */
package unnamed;

public final class ObjectFactory2 implements ObjectFactory {
    @Override
    public final Object create() {
        return new DefaultObject();
    }
}
