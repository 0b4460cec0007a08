package unnamed;

/**
 * Throws an {@link IllegalArgumentException} whose message joins all given arguments.
 */
public final class ArgumentChecks2
{
    /**
     * Always throws and never returns normally. The parts are appended with no separators, so any
     * spacing must already be in whatsWrong.
     */
    public static void throwIllegalArgument(String whatsWrong, int i, Object level, Object levelString, Object logger)
    {
        StringBuilder message = new StringBuilder(whatsWrong).append(i).append(level).append(levelString).append(logger);
        throw new IllegalArgumentException(message.toString());
    }
}
