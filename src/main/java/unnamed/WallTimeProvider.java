package unnamed;


import androidx.media3.common.util.Clock;
import javax.annotation.Generated;
@QualifierInfo("com.google.android.datatransport.runtime.time.WallTime")
@InjectScope
@Generated
public final class WallTimeProvider
    implements Factory<Clock>
{

    public WallTimeProvider()
    {
    }

    public static WallTimeProvider create()
    {
        return InstanceHolder.getInstance();
    }

    public static Clock provideWallTime()
    {
        return Preconditions2.checkNotNull(ClockModule.wallClock());
    }

    @Override
    public Clock get()
    {
        return provideWallTime();
    }

    public static final class InstanceHolder
    {

        public static final WallTimeProvider INSTANCE = new WallTimeProvider();

        public static WallTimeProvider getInstance()
        {
            return INSTANCE;
        }
    }

}
