/*
 * Immutable pairing of a name with an integer code on top of a QrDigitBase target. customCodeSet
 * records whether a code was supplied, since the two-argument constructor stores 0, which alone
 * cannot be told apart from an explicit 0.
 */
package unnamed;

public final class NamedCode extends QrDigitBase {
    public final String name;
    public final int code;
    public final boolean customCodeSet;

    public NamedCode(int target, String name) {
        super(target);
        this.name = name;
        this.customCodeSet = false;
        this.code = 0;
    }

    /**
     * Constructor with custom code.
     */
    public NamedCode(int target, String name, int code) {
        super(target);
        this.customCodeSet = true;
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public boolean isCustomCodeSet() {
        return customCodeSet;
    }
}
