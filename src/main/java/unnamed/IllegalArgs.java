package unnamed;

public final class IllegalArgs {

    /**
     * Always throws an IllegalArgumentException with no message. It never returns normally.
     */
    public static void throwIllegal() {
        throw new IllegalArgumentException();
    }
}
