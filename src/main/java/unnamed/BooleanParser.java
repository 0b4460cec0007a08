/*
 * Returns true only for the exact strings "1" and "true".
 */
package unnamed;

public class BooleanParser {
    public static boolean parse(String booleanValue) {
        return "1".equals(booleanValue) || "true".equals(booleanValue);
    }
}
