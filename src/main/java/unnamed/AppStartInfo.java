package unnamed;

/** The app's start as BaseApplication times it: attach, create and create ended are t0, t1, t2. */
public class AppStartInfo extends LaunchRecord {
    public long getAttachTime() { return t0; }
    public void setAttachTime(long time) { t0 = time; }
    public long getCreateTime() { return t1; }
    public void setCreateTime(long time) { t1 = time; }
    public long getCreateEndTime() { return t2; }
    public void setCreateEndTime(long time) { t2 = time; }
}
