/*
 * Holds integer variable IDs. suggestInfo and clickListener copy BR entries. variable0 through
 * variable106 each equal their own suffix, some set by initializers and the rest by the static
 * block. Only the initialized fields are constant expressions.
 */
package unnamed;

public class VariableIds {
    /** The search suggestion row's variables: its item, which the list adapter hands over as data, and the click listener. */
    public static final int suggestInfo = BR.data;
    /**
     * Unlike the variableN fields, these two take their values from BR.data and BR.clickListener,
     * so they follow whatever those hold instead of a fixed number.
     */
    public static final int clickListener = BR.clickListener;

    /**
     * Blank finals such as this one get their value in the static block, which must assign each
     * exactly once. They are not constant expressions, so they cannot serve as switch case labels
     * and callers read them at run time.
     */
    public static final int variable0;
    /**
     * Initialized with a literal, this is a compile-time constant that callers copy into their own
     * class files, so changing it means recompiling every user.
     */
    public static final int variable1 = 1;
    public static final int variable10;
    /**
     * Fields are ordered by the string form of their names, not by number: variable10 follows
     * variable1 and precedes variable100, and variable11 comes after variable106. Search by name
     * to find a given value.
     */
    public static final int variable100 = 100;
    public static final int variable101 = 101;
    public static final int variable102 = 102;
    public static final int variable103 = 103;
    public static final int variable104 = 104;
    public static final int variable105 = 105;
    public static final int variable106 = 106;
    public static final int variable11 = 11;
    public static final int variable12 = 12;
    public static final int variable13;
    public static final int variable14;
    public static final int variable15 = 15;
    public static final int variable16 = 16;
    public static final int variable17 = 17;
    public static final int variable18 = 18;
    public static final int variable19 = 19;
    public static final int variable2 = 2;
    public static final int variable20 = 20;
    public static final int variable21 = 21;
    public static final int variable22;
    public static final int variable23 = 23;
    public static final int variable24 = 24;
    public static final int variable25 = 25;
    public static final int variable26 = 26;
    public static final int variable27 = 27;
    public static final int variable28 = 28;
    public static final int variable29 = 29;
    public static final int variable3 = 3;
    public static final int variable30 = 30;
    public static final int variable31 = 31;
    public static final int variable32 = 32;
    public static final int variable33 = 33;
    public static final int variable34;
    public static final int variable35 = 35;
    public static final int variable36 = 36;
    public static final int variable37 = 37;
    public static final int variable38 = 38;
    public static final int variable39 = 39;
    public static final int variable4 = 4;
    public static final int variable40;
    public static final int variable41 = 41;
    public static final int variable42 = 42;
    public static final int variable43;
    public static final int variable44;
    public static final int variable45 = 45;
    public static final int variable46 = 46;
    public static final int variable47 = 47;
    public static final int variable48 = 48;
    public static final int variable49 = 49;
    public static final int variable5 = 5;
    public static final int variable50;
    public static final int variable51;
    public static final int variable52;
    public static final int variable53 = 53;
    public static final int variable54 = 54;
    public static final int variable55 = 55;
    public static final int variable56 = 56;
    public static final int variable57 = 57;
    public static final int variable58 = 58;
    public static final int variable59;
    public static final int variable6 = 6;
    public static final int variable60 = 60;
    public static final int variable61 = 61;
    public static final int variable62;
    public static final int variable63 = 63;
    public static final int variable64 = 64;
    public static final int variable65 = 65;
    public static final int variable66 = 66;
    public static final int variable67;
    public static final int variable68 = 68;
    public static final int variable69;
    public static final int variable7 = 7;
    public static final int variable70 = 70;
    public static final int variable71 = 71;
    public static final int variable72 = 72;
    public static final int variable73 = 73;
    public static final int variable74 = 74;
    public static final int variable75 = 75;
    public static final int variable76 = 76;
    public static final int variable77 = 77;
    public static final int variable78 = 78;
    public static final int variable79 = 79;
    public static final int variable8 = 8;
    public static final int variable80 = 80;
    public static final int variable81 = 81;
    public static final int variable82 = 82;
    public static final int variable83 = 83;
    public static final int variable84 = 84;
    public static final int variable85 = 85;
    public static final int variable86 = 86;
    public static final int variable87 = 87;
    public static final int variable88 = 88;
    public static final int variable89 = 89;
    public static final int variable9 = 9;
    public static final int variable90 = 90;
    public static final int variable91;
    public static final int variable92;
    public static final int variable93 = 93;
    public static final int variable94;
    public static final int variable95 = 95;
    public static final int variable96 = 96;
    public static final int variable97 = 97;
    public static final int variable98 = 98;
    public static final int variable99 = 99;

    static {
        // Assignment order is irrelevant because each field is set once and nothing reads them
        // before the block ends; every value still matches its name. For example, variable94 gets
        // 94 even though it is assigned before variable92.
        variable0 = 0;
        variable40 = 40;
        variable43 = 43;
        variable44 = 44;
        variable50 = 50;
        variable51 = 51;
        variable52 = 52;
        variable59 = 59;
        variable62 = 62;
        variable67 = 67;
        variable69 = 69;
        variable13 = 13;
        variable14 = 14;
        variable22 = 22;
        variable34 = 34;
        variable91 = 91;
        variable94 = 94;
        variable92 = 92;
        // variable10 is assigned last; leaving any blank final out of this block would be a
        // compile error.
        variable10 = 10;
    }
}
