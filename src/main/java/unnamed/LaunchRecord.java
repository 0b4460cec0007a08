package unnamed;

/**
 * The times of one start of the app, in ms of wall-clock time: t0 attach, t1 create, t2 create
 * ended, t3 the first page drawn; total runs from t0 to t3 and interactive from t0 to the start
 * being finished (the first screen has focus or its ad is gone).
 */
public class LaunchRecord {
    public long t0 = -1;
    public long t1 = -1;
    public long t2 = -1;
    public long t3 = -1;
    public long total = -1;
    public long interactive = -1;
    public long permissionRequestTime = -1;
    public int launchType;
    public int splashType;
    public int launchMode;
    public int launchAction;
    public int launchState;
    public int adAction;
    public boolean blockFirstWindowDraw;
    public boolean appBackGroundBeforeFirstWindowDraw;

    public long getT0() { return t0; }
    public long getT1() { return t1; }
    public long getT2() { return t2; }
    public long getT3() { return t3; }
    public long getTotal() { return total; }
    public long getInteractive() { return interactive; }
    public long getPermissionRequestTime() { return permissionRequestTime; }
    public int getLaunchType() { return launchType; }
    public int getSplashType() { return splashType; }
    public int getLaunchMode() { return launchMode; }
    public int getLaunchAction() { return launchAction; }
    public int getLaunchState() { return launchState; }
    public boolean isBlockFirstWindowDraw() { return blockFirstWindowDraw; }
    public boolean isAppBackGroundBeforeFirstWindowDraw() { return appBackGroundBeforeFirstWindowDraw; }

    /** 0 normal, 1 first install, 2 first start after an upgrade. */
    public void setLaunchType(int launchType) {
        this.launchType = launchType;
    }

    /** What the user did with the start-up ad: 1 opened it, 2 skipped it. */
    public void setAdAction(int adAction) {
        this.adAction = adAction;
    }

    /** The first page was drawn. */
    public void recordFirstDraw(long time) {
        if (t3 <= 0) {
            t3 = time;
            total = t0 > 0 ? t3 - t0 : -1;
        }
    }

    /** The start is finished: the user can use the app. */
    public void setStartUpFinishedTime(long time) {
        interactive = t0 > 0 ? time - t0 : -1;
    }

    public void recordFinishTime(long time) {
        setStartUpFinishedTime(time);
    }
}
