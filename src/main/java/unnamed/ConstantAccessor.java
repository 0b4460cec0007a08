/*
 * Returns FlavorInfo3.constName through one static getter.
 */
package unnamed;

public class ConstantAccessor {
    public static String getConstant() {
        return FlavorInfo3.constName;
    }
}
