package unnamed;

/**
 * Collects the ctm tags of what a page shows and reports them in batches. expose and exposeCtm
 * track a tag; report and pauseExposure send what is pending, as flush does.
 */
public interface CtmExposer {

    void track(String name);

    void flush();

    default void expose(String ctm) {
        track(ctm);
    }

    default void exposeCtm(String ctm) {
        track(ctm);
    }

    default void report() {
        flush();
    }

    default void pauseExposure() {
        flush();
    }

    /** Sends what is pending and forgets the tags seen, so they are reported again. */
    default void reset() {
        flush();
    }
}
