/*
 * ObjectFactory that returns a new Session2 on every create call.
 */
package unnamed;

public final class ZilProvider implements ObjectFactory {

    @Override
    public final Object create() {
        return new Session2();
    }

}
