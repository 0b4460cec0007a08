package unnamed;

public interface ProgressListener2 {

    /**
     * Called with the current progress value.
     */
    public void onProgress(float progress);

    /**
     * Called instead of a final progress of 1 when the work fails.
     */
    public default void onFailure(Exception e) {}
}
