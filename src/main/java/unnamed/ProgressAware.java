/*
 * Exposes a float progress value through a getter and setter pair.
 */
package unnamed;

public interface ProgressAware {
    float getProgress();

    void setProgress(float v);
}
