package unnamed;

/**
 * TimeSource implementation that delegates to the system clock.
 */
public class SystemTimeSource implements TimeSource
{

    @Override
    public long now()
    {
        // Wall-clock milliseconds since the epoch. The value can jump when the system clock is
        // changed.
        return System.currentTimeMillis();
    }

}
