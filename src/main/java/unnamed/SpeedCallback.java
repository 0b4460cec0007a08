package unnamed;

/** Told each time a monitored page's view has been drawn. */
public interface SpeedCallback {
    void onViewDrawn(int frameId);
}
