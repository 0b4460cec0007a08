package unnamed;

public interface ProgressListener2 {

    /**
     * Called with the current progress value.
     */
    public void onProgress(float progress);
}
