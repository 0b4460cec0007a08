/*
 * Always throws a RuntimeException that names the missing field, its caller and the known fields.
 */
package unnamed;

public final class ReflectionErrors {

    public static void throwFieldNotFound(Object name, Object caller, Object fields) {
        throw new RuntimeException(
            "Field " + name + " for " + caller + " not found. Known fields are " + fields);
    }
}
