/*
 * Holds the whole table of property ids as static int fields. Some are fixed in their declarations
 * and the rest are assigned once in the static initializer below.
 */
package unnamed;

/**
 * Integer ids for bindable properties. B1 matches against them and notifyPropertyChanged sends
 * them, so each value must stay unique. Together they take every value from 0 to 118.
 */
public class BR2 {

    /**
     * An initializer that is a constant expression makes the field a compile-time constant, and
     * the compiler copies that value into every class that reads it. Changing such a value means
     * recompiling those classes.
     */
    public static final int binding26 = 26;

    public static final int binding78 = 78;

    public static final int binding27 = 27;

    public static final int binding79 = 79;

    public static final int binding28 = 28;

    /**
     * A blank final like this one is not a compile-time constant. Readers load it at run time,
     * after the static block below has set it, and it cannot serve as a case label in a switch.
     */
    public static final int binding80;

    public static final int binding29 = 29;

    public static final int binding81;

    public static final int binding30 = 30;

    public static final int binding82;

    public static final int binding31 = 31;

    public static final int binding83;

    public static final int binding32 = 32;

    public static final int binding84 = 84;

    public static final int binding33;

    public static final int binding85;

    public static final int binding34 = 34;

    public static final int binding86 = 86;

    public static final int binding35 = 35;

    public static final int binding87 = 87;

    public static final int binding36 = 36;

    public static final int binding88 = 88;

    public static final int binding37 = 37;

    public static final int binding89 = 89;

    public static final int binding38 = 38;

    public static final int binding90 = 90;

    public static final int binding39 = 39;

    public static final int binding91 = 91;

    public static final int binding40 = 40;

    public static final int binding92 = 92;

    public static final int binding41;

    public static final int binding93 = 93;

    public static final int binding42;

    public static final int binding94 = 94;

    public static final int binding43 = 43;

    public static final int binding95;

    public static final int binding44 = 44;

    public static final int binding96;

    public static final int binding45 = 45;

    public static final int binding97 = 97;

    public static final int binding46;

    public static final int binding98;

    public static final int binding47;

    public static final int binding99;

    public static final int binding48 = 48;

    public static final int binding100;

    public static final int binding49 = 49;

    public static final int binding101;

    public static final int binding50 = 50;

    public static final int binding102 = 102;

    public static final int binding51 = 51;

    public static final int binding103 = 103;

    /**
     * Declared without a value. Its 0, the bottom of the 0 to 118 range, comes from the static
     * block.
     */
    public static final int binding0;

    public static final int binding52 = 52;

    public static final int binding104 = 104;

    /**
     * From here on, the low ids 1 to 6 are fixed at declaration and interleaved with the 50s and
     * 100s, so declaration order says nothing about id order.
     */
    public static final int binding1 = 1;

    public static final int binding53 = 53;

    public static final int binding105 = 105;

    public static final int binding2 = 2;

    public static final int binding54;

    public static final int binding106 = 106;

    public static final int binding3 = 3;

    public static final int binding55 = 55;

    public static final int binding4 = 4;

    public static final int binding56 = 56;

    public static final int binding5 = 5;

    public static final int binding57 = 57;

    public static final int binding6 = 6;

    public static final int binding58;

    public static final int binding7;

    public static final int binding59 = 59;

    public static final int binding8 = 8;

    public static final int binding60 = 60;

    public static final int binding9;

    public static final int binding61 = 61;

    public static final int binding10 = 10;

    public static final int binding62 = 62;

    public static final int binding11;

    public static final int binding63 = 63;

    public static final int binding12;

    public static final int binding64 = 64;

    public static final int binding13 = 13;

    public static final int binding65;

    public static final int binding14 = 14;

    public static final int binding66 = 66;

    public static final int binding15 = 15;

    public static final int binding67 = 67;

    public static final int binding16;

    public static final int binding68 = 68;

    public static final int binding17 = 17;

    public static final int binding69 = 69;

    public static final int binding18 = 18;

    public static final int binding70 = 70;

    public static final int binding19 = 19;

    public static final int binding71 = 71;

    public static final int binding20 = 20;

    public static final int binding72 = 72;

    public static final int binding21 = 21;

    public static final int binding73 = 73;

    public static final int binding22;

    public static final int binding74 = 74;

    /**
     * Takes id 23, the slot the numbering would give binding23, which has no field of its own.
     */
    public static final int refundDetail;

    public static final int binding75 = 75;

    public static final int binding24 = 24;

    public static final int binding76;

    public static final int binding25 = 25;

    public static final int binding77;

    /** The variables that the refund module's bindings read by name, after the numbered ones. */
    public static final int activity = 107;
    /**
     * The named ids are numbered one apart in alphabetical order of name, continuing from activity
     * at 107.
     */
    public static final int highlighted = 108;
    public static final int message = 109;
    public static final int model = 110;
    public static final int refundAssetDetail = 111;
    public static final int selectorItem = 112;
    public static final int showAddress = 113;
    public static final int showBankCard = 114;
    public static final int subtitle = 115;
    public static final int text = 116;
    public static final int title = 117;
    /**
     * This is the highest id in the table, so a new property would take 119 to keep the range
     * unbroken.
     */
    public static final int titleDesc = 118;

    static {
        // Runs once when the class is initialized. Java requires each blank final here to be
        // assigned exactly once on this path, so removing or duplicating a line is a compile error
        // rather than a silent zero.
        binding80 = 80;
        binding81 = 81;
        binding82 = 82;
        binding83 = 83;
        binding33 = 33;
        binding85 = 85;
        binding41 = 41;
        binding42 = 42;
        binding95 = 95;
        binding96 = 96;
        binding46 = 46;
        binding98 = 98;
        binding47 = 47;
        binding99 = 99;
        binding100 = 100;
        binding101 = 101;
        binding0 = 0;
        binding54 = 54;
        binding58 = 58;
        binding7 = 7;
        binding9 = 9;
        binding11 = 11;
        binding12 = 12;
        binding65 = 65;
        binding16 = 16;
        binding22 = 22;
        // This is the only named property set in this block, and its id sits between binding22 and
        // binding24.
        refundDetail = 23;
        binding76 = 76;
        binding77 = 77;
    }
}
