/*
 * Holds 107 named int constants, CODE_0 through CODE_106, where each value equals the number in
 * its name. The class has no methods and no instance state, so other code only reads these fields.
 */
package unnamed;

/**
 * These are static final int fields set from literals, so they are compile-time constants that
 * Java copies into every class that reads them; after a value changes, all readers must be
 * recompiled or they keep the old number.
 */
public class Codes {
    /**
     * Values start at 0 and rise by one with no gaps, so CODE_n always holds n, and CODE_n minus
     * CODE_0 is n.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    /**
     * From CODE_14 onward a tab, not a space, separates the name from the equals sign; this
     * changes layout only, not any value.
     */
    public static final int CODE_14	= 14;
    public static final int CODE_15	= 15;
    public static final int CODE_16	= 16;
    public static final int CODE_17	= 17;
    public static final int CODE_18	= 18;
    public static final int CODE_19	= 19;
    public static final int CODE_20	= 20;
    public static final int CODE_21	= 21;
    public static final int CODE_22	= 22;
    public static final int CODE_23	= 23;
    public static final int CODE_24	= 24;
    public static final int CODE_25	= 25;
    public static final int CODE_26	= 26;
    public static final int CODE_27	= 27;
    public static final int CODE_28	= 28;
    public static final int CODE_29	= 29;
    public static final int CODE_30	= 30;
    public static final int CODE_31	= 31;
    public static final int CODE_32	= 32;
    public static final int CODE_33	= 33;
    public static final int CODE_34	= 34;
    public static final int CODE_35	= 35;
    public static final int CODE_36	= 36;
    public static final int CODE_37	= 37;
    public static final int CODE_38	= 38;
    public static final int CODE_39	= 39;
    public static final int CODE_40	= 40;
    public static final int CODE_41	= 41;
    public static final int CODE_42	= 42;
    public static final int CODE_43	= 43;
    public static final int CODE_44	= 44;
    public static final int CODE_45	= 45;
    public static final int CODE_46	= 46;
    public static final int CODE_47	= 47;
    public static final int CODE_48	= 48;
    public static final int CODE_49	= 49;
    public static final int CODE_50	= 50;
    public static final int CODE_51	= 51;
    public static final int CODE_52	= 52;
    public static final int CODE_53	= 53;
    public static final int CODE_54	= 54;
    public static final int CODE_55	= 55;
    public static final int CODE_56	= 56;
    public static final int CODE_57	= 57;
    public static final int CODE_58	= 58;
    public static final int CODE_59	= 59;
    public static final int CODE_60	= 60;
    public static final int CODE_61	= 61;
    public static final int CODE_62	= 62;
    public static final int CODE_63	= 63;
    public static final int CODE_64	= 64;
    public static final int CODE_65	= 65;
    public static final int CODE_66	= 66;
    public static final int CODE_67	= 67;
    public static final int CODE_68	= 68;
    public static final int CODE_69	= 69;
    public static final int CODE_70	= 70;
    public static final int CODE_71	= 71;
    public static final int CODE_72	= 72;
    public static final int CODE_73	= 73;
    public static final int CODE_74	= 74;
    public static final int CODE_75	= 75;
    public static final int CODE_76	= 76;
    public static final int CODE_77	= 77;
    public static final int CODE_78	= 78;
    public static final int CODE_79	= 79;
    public static final int CODE_80	= 80;
    public static final int CODE_81	= 81;
    public static final int CODE_82	= 82;
    public static final int CODE_83	= 83;
    public static final int CODE_84	= 84;
    public static final int CODE_85	= 85;
    public static final int CODE_86	= 86;
    public static final int CODE_87	= 87;
    public static final int CODE_88	= 88;
    public static final int CODE_89	= 89;
    public static final int CODE_90	= 90;
    public static final int CODE_91	= 91;
    public static final int CODE_92	= 92;
    public static final int CODE_93	= 93;
    public static final int CODE_94	= 94;
    public static final int CODE_95	= 95;
    public static final int CODE_96	= 96;
    public static final int CODE_97	= 97;
    public static final int CODE_98	= 98;
    public static final int CODE_99	= 99;
    /**
     * Three-digit values start here; CODE_100 holds 100, and the sequence continues one by one up
     * to 106.
     */
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    /**
     * CODE_106 is the largest value. A number below 0 or above 106 matches none of these names,
     * and since all values differ, any set of them can share one switch without duplicate labels.
     */
    public static final int CODE_106 = 106;
}
